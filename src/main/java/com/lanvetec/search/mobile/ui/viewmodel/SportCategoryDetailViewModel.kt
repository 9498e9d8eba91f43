/*
 * Backs a sport category screen: the category id comes from saved navigation arguments, the
 * category and its available league seasons are fetched once, and subscription, purchases,
 * localization and accounts stream into mutableState from IO coroutines. Fetched seasons are
 * turned into LeagueSeasonUiModel entries with none selected. selectSeason marks one season as
 * selected and loads its matches in a job that replaces any earlier one, taking the category and
 * league ids from the current state.
 */
package com.lanvetec.search.mobile.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import billing.BillingClientWrapper
import com.lanvetec.domain.model.SNSType
import com.lanvetec.presentation.model.LeagueMatchListUiModel
import com.lanvetec.presentation.model.LeagueSeasonDataListUiModel
import com.lanvetec.presentation.model.LeagueSeasonUiModel
import data.CategoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.LeagueRepository
import repository.LocalizationRepository
import task.PendingJob
import uistate.SportCategoryDetailUiState
import user.AccountRepository
import user.SubscriptionRepository

/**
 * The initial state is built from positional arguments, so their order must follow the parameters
 * of SportCategoryDetailUiState, LeagueSeasonDataListUiModel and LeagueMatchListUiModel; init sets
 * isLoading and sportCategoryId right away.
 */
class SportCategoryDetailViewModel(
    val categoryRepository: CategoryRepository,
    val leagueRepository: LeagueRepository,
    val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountRepository,
    val localizationRepository: LocalizationRepository,
    val billingClientWrapper: BillingClientWrapper,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SportCategoryDetailUiState>(
    SportCategoryDetailUiState(
        0,
        false,
        false,
        SNSType.General,
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        "",
        "",
        LeagueSeasonDataListUiModel(Int.MAX_VALUE, 0, 1, emptyList()),
        LeagueMatchListUiModel(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
) {

    var job: PendingJob? = null
    /**
     * Page size for season match requests; selectSeason copies it into a local before launching.
     */
    val pageSize = 10
    /**
     * These are plain fields, separate from the isLoading held in mutableState; selectSeason
     * resets them to true and 1.
     */
    var isLoading: Boolean = true
    var page = 1
    val uiState = accountRepository.observeAccounts().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    init {
        // If sportCategoryId is absent, !! throws during construction.
        val sportCategoryId = savedStateHandle.get<Int>("sportCategoryId")!!

        viewModelScope.launch(Dispatchers.IO) {
            val sportCategory = categoryRepository.getSportCategory(sportCategoryId)
            mutableState.update { it.copy(sportCategory = sportCategory) }
        }
        // Loading is flagged before the season request starts and cleared when the seasons arrive.
        mutableState.update { it.copy(isLoading = true, sportCategoryId = sportCategoryId) }
        viewModelScope.launch(Dispatchers.IO) {
            val seasonData = leagueRepository.getAvailableLeagueSeasons(sportCategoryId, 1, 30)
            // Each season becomes a LeagueSeasonUiModel with its id and name and isSelected false,
            // so nothing is selected until selectSeason runs; isLoading is cleared in the same
            // update.
            mutableState.update {
                it.copy(
                    isLoading = false,
                    leagueSeasonData = seasonData,
                    leagueSeasons = seasonData.lstLeagueSeasonData.map { season -> LeagueSeasonUiModel(season.id, season.name, false) }
                )
            }
        }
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
            accountRepository.observeAccounts().collect { accounts ->
                mutableState.update { it.copy(accounts = accounts) }
            }
        }
    }

    override fun release() {
        job = null
    }

    /**
     * For example, picking season id 7 from seasons 5 and 7 leaves only 7 with isSelected true,
     * resets page to 1 and requests page 1 of season 7's matches.
     */
    fun selectSeason(selectedSeason: LeagueSeasonUiModel) {
        isLoading = true
        page = 1
        // Only the chosen season stays marked as selected.
        mutableState.update { current ->
            current.copy(
                leagueSeasons = current.leagueSeasons.map { season ->
                    season.copy(isSelected = selectedSeason.id == season.id)
                }
            )
        }
        // The ids are read from state before launching, so the request uses the values current at
        // selection time; when no league category is selected, the id falls back to 0.
        val sportCategoryId = state.value.sportCategoryId
        val leagueCategoryId = state.value.selectedLeagueCategory?.id ?: 0
        val seasonId = selectedSeason.id
        val pageSize = this.pageSize
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            // Always requests page 1 with pageSize, matching the page reset above.
            val matches = leagueRepository.getAvailableSeriesBySeason(
                sportCategoryId,
                leagueCategoryId,
                seasonId,
                1,
                pageSize
            )
            // A later season change cancels this request, so only the selected season's matches land.
            mutableState.update { it.copy(leagueMatchList = matches) }
        }
    }
}
