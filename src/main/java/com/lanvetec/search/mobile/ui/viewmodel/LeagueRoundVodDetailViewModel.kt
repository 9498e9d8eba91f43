/*
 * Backs a screen listing the videos of one league round: five ids are read from saved navigation
 * arguments as the properties initialize, then IO coroutines stream subscription, purchases,
 * accounts and localization into mutableState and fetch one page of round videos. Each coroutine
 * updates only its own field through update, so their order of completion does not matter.
 */
package com.lanvetec.search.mobile.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import billing.BillingClientWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.LeagueRepository
import repository.LocalizationRepository
import task.PendingJob
import uistate.LeagueRoundVodDetailUiState
import user.AccountRepository
import user.SubscriptionRepository

class LeagueRoundVodDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val leagueRepository: LeagueRepository,
    localizationRepository: LocalizationRepository,
    val accountRepository: AccountRepository,
    val subscriptionRepository: SubscriptionRepository,
    val billingClientWrapper: BillingClientWrapper
) : BaseViewModel<LeagueRoundVodDetailUiState>(LeagueRoundVodDetailUiState()) {

    var job: PendingJob? = null

    val uiState = accountRepository.observeAccounts().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )
    /**
     * Property initializers run in declaration order before init, so these ids are set by the time
     * the fetch below uses them; a missing key makes !! throw during construction.
     */
    val sportCategoryId: Int = savedStateHandle.get<Int>("sportCategoryId")!!
    val leagueId: Int = savedStateHandle.get<Int>("leagueId")!!
    val seasonId: Int = savedStateHandle.get<Int>("seasonId")!!
    val roundId: Int = savedStateHandle.get<Int>("roundId")!!
    val gameYearId: Int = savedStateHandle.get<Int>("gameYearId")!!
    /**
     * Page number sent with the video request; the initial load sends 1.
     */
    var page = 1
    var canLoadMore = true

    init {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionRepository.observeSubscription().collect { subscription ->
                mutableState.update { it.copy(subscription = subscription) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            billingClientWrapper.observePurchases().collect { purchases ->
                mutableState.update { it.copy(purchases = purchases) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            accountRepository.observeAccounts().collect { accounts ->
                mutableState.update { it.copy(accounts = accounts) }
            }
        }
        // page is read when this coroutine runs, and the returned list replaces vods rather than
        // being appended to it.
        viewModelScope.launch(Dispatchers.IO) {
            val vods = leagueRepository.getRoundVods(
                sportCategoryId,
                leagueId,
                seasonId,
                roundId,
                gameYearId,
                page
            )
            mutableState.update { it.copy(vods = vods) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            localizationRepository.getLocalization().collect { localization ->
                mutableState.update { it.copy(localization = localization) }
            }
        }
    }

    override fun release() {
        job = null
    }
}
