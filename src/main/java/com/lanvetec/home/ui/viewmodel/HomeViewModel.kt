/*
 * Drives the home screen by building one UI state stream from its own mutable state and from
 * account and auth flows. Loading, syncing, refreshing, resetting and paging are handed to task
 * objects, each given this model and launched on viewModelScope, mostly on the IO dispatcher.
 * Public methods first adjust state or the paging counter, then launch the matching task. Locale
 * changes are observed for the model's whole life, and a single refresh job can be scheduled for
 * the time of an upcoming game.
 */
package com.lanvetec.home.ui.viewmodel

import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import billing.BillingClientWrapper

import com.lanvetec.domain.model.sportCategories.SportCategoryUiModel

import combining.CombinedFlow

import data.SportRepository

import datasource.SubscriptionSource
import datasource.UserPreferences

import datetime.pickDateTime

import flows.MappedFlow

import home.CategoryKey
import home.CategoryUpdate
import home.HomeLoadTask
import home.HomeLocaleHandler
import home.HomeNextPageTask
import home.HomeRefreshTask
import home.HomeResetTask
import home.HomeStateCombiner
import home.HomeSyncTask
import home.HomeUiState
import home.UpcomingGameRefreshTask

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import localization.LocalizationRepository

import repository.AccountRepository
import repository.AuthRepository
import repository.ContentRepository
import repository.SubscriptionRepository

import selection.PendingSelection

import util.updateSelection

class HomeViewModel(
    private val userPreferences: UserPreferences,
    internal val sportRepository: SportRepository,
    internal val subscriptionSource: SubscriptionSource,
    internal val contentRepository: ContentRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val billingClientWrapper: BillingClientWrapper,
    internal val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    localizationRepository: LocalizationRepository
) : BaseViewModel<HomeUiState>(HomeUiState()) {

    /**
     * Paging counter. loadNextPage raises it before launching the next-page task, and
     * selectSportCategory sets it to 0.
     */
    internal var currentPage = 1
    internal val pageSize = 30
    private var refreshJob: Job? = null
    private var pendingSelection: PendingSelection? = null

    /**
     * Shared as a StateFlow that starts empty. The upstream stays active for five seconds after
     * the last collector leaves, so a quick configuration change does not restart it.
     */
    val accountItems =
        accountRepository.accountItems().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The listed flows go to CombinedFlow with HomeStateCombiner. Until that stream emits,
     * collectors see a default HomeUiState.
     */
    val homeUiState: StateFlow<HomeUiState> = CombinedFlow(
        5,
        arrayOf<Flow<*>>(
            mutableState,
            accountRepository.accountState(),
            MappedFlow(authRepository.authData(), 18),
            MappedFlow(accountRepository.accountState(), 24)
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true),
            accountItems
        ),
        HomeStateCombiner(null)
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HomeUiState())

    /**
     * The property initializers above run before this block, so both state streams exist before
     * the locale observer and the tasks start.
     */
    init {
        localizationRepository.observeLocale()
            .onEach(HomeLocaleHandler(this, localizationRepository, null))
            .launchIn(viewModelScope)

    }

    init {
        viewModelScope.launch(Dispatchers.IO, block = HomeLoadTask(this, null))

        viewModelScope.launch(Dispatchers.IO, block = HomeSyncTask(this, null))
    }

    override fun onCleared() {
        pendingSelection = null
        // Cancelling refreshJob stops a scheduled upcoming-game refresh from firing after the
        // model is gone.
        refreshJob?.cancel(null)
    }

    fun refreshContent() {
        viewModelScope
            .launch(
                context = Dispatchers.IO,
                block = HomeRefreshTask(this, null)
            )
    }

    fun resetFilters() {
        // The refreshing flag is set before the task starts only when a category is selected, so
        // the UI can react at once. The reset task runs either way.
        if (mutableState.value.isCategorySelected) {
            mutableState.update { state ->
                state.copy(isRefreshing = true)
            }
        }
        viewModelScope
            .launch(
                context = Dispatchers.IO,
                block = HomeResetTask(this, null)
            )
    }

    fun loadNextPage() {
        // Without a next page the call does nothing and the counter stays where it is.
        if (mutableState.value.hasNextPage) {
            currentPage++
            viewModelScope
                .launch(
                    context = Dispatchers.IO,
                    block = HomeNextPageTask(this, null)
                )
        }
    }

    fun selectSportCategory(item: SportCategoryUiModel) {
        mutableState.update { state ->
            state.copy(
                isCategorySelected = true,
                categoryState = updateSelection(state.categoryState, item.id.toString(), CategoryKey, CategoryUpdate),
                selectedSportCategoryId = item.id,
            )
        }
        // Only the counter is reset here; this method launches no load.
        currentPage = 0

    }

    companion object {
        // Restarts the refresh job so it fires at the next upcoming match time
        @JvmStatic
        fun scheduleUpcomingGameRefresh(model: HomeViewModel) {
            // Gathers the match time strings of the current upcoming games. If pickDateTime
            // returns null, the method returns and leaves any job already scheduled in place.
            val matchDateTimes = model.mutableState.value.upcomingGames.items
                .map { it.matchDateTime }
            val firstMatch = pickDateTime(matchDateTimes) ?: return
            // Parsing throws DateTimeParseException if the chosen string does not follow this
            // pattern.
            val time = LocalDateTime.parse(firstMatch, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))

            // The previous job is cancelled before the new one is stored, so this method leaves at
            // most one refresh job pending.
            model.refreshJob?.cancel(null)
            model.refreshJob = model.viewModelScope.launch(block = UpcomingGameRefreshTask(time, model, null))
        }
    }

}
