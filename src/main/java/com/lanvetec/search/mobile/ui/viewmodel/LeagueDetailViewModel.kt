/*
 * Backs a league detail screen: four ids are read from saved navigation arguments, then separate
 * IO coroutines in viewModelScope stream subscription, purchases, localization and accounts into
 * mutableState, fetch the league once and load rounds through loadLeague. Each coroutine writes
 * only its own field through update, so they can finish in any order without overwriting one
 * another. The collectors keep running until viewModelScope is cancelled.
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
import uistate.LeagueDetailUiState
import user.AccountRepository
import user.SubscriptionRepository

class LeagueDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val leagueRepository: LeagueRepository,
    val localizationRepository: LocalizationRepository,
    val accountRepository: AccountRepository,
    val subscriptionRepository: SubscriptionRepository,
    val billingClientWrapper: BillingClientWrapper
) : BaseViewModel<LeagueDetailUiState>(LeagueDetailUiState()) {

    var job: PendingJob? = null

    /**
     * Accounts as a StateFlow that starts as an empty list; WhileSubscribed(5000) keeps the
     * upstream collection alive for five seconds after the last subscriber leaves.
     */
    val uiState = accountRepository.observeAccounts().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    val gameYearId: Int

    init {
        // Every argument is required: if any key is absent, !! throws NullPointerException while
        // the view model is being constructed.
        val sportCategoryId = savedStateHandle.get<Int>("sportCategoryId")!!
        val leagueCategoryId = savedStateHandle.get<Int>("leagueCategoryId")!!
        val leagueSeasonId = savedStateHandle.get<Int>("leagueSeasonId")!!
        gameYearId = savedStateHandle.get<Int>("gameYearId")!!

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
            localizationRepository.getLocalization().collect { localization ->
                mutableState.update { it.copy(localization = localization) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            val league = leagueRepository.getLeague(sportCategoryId, leagueCategoryId, leagueSeasonId)
            mutableState.update { it.copy(league = league) }
        }
        // The first rounds load asks for round 0 with the saved gameYearId and runs in parallel
        // with the league fetch above, not after it.
        loadLeague(
            sportCategoryId,
            leagueCategoryId,
            leagueSeasonId,
            0,
            gameYearId
        )
        viewModelScope.launch(Dispatchers.IO) {
            accountRepository.observeAccounts().collect { accounts ->
                mutableState.update { it.copy(accounts = accounts) }
            }
        }
    }

    override fun release() {
        job = null
    }

    /**
     * Fetches rounds for the given ids on an IO coroutine and replaces the rounds field; earlier
     * calls are not cancelled, so when calls overlap, the last one to finish decides rounds.
     */
    fun loadLeague(
        sportCategoryId: Int,
        leagueCategoryId: Int,
        leagueSeasonId: Int,
        round: Int,
        gameYearId: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val rounds = leagueRepository.getLeagueRounds(
                sportCategoryId,
                leagueCategoryId,
                leagueSeasonId,
                round,
                gameYearId
            )
            mutableState.update { it.copy(rounds = rounds) }
        }
    }
}
