/*
 * Drives a list screen of games for one watch type, given as a navigation argument. Each game goes
 * into one of three lists by its liveStatus: 1 for live, 2 for upcoming and 0 for the rest. The
 * watch type picks the request: a sport with status 1, 2 or 0, or a league with no status. Pages
 * of 20 arrive through load, where page 1 replaces the lists and later pages append, and loadMore
 * advances page while hasNextPage holds. Localized labels, the account list and its sign-in type
 * are kept in state from their own streams.
 */
package com.lanvetec.watch.tvUi.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import cq.toGamesUiModel
import cq.toLiveGameUiModel
import cq.toUpComingGameUiModel
import com.lanvetec.domain.model.MatchType
import com.lanvetec.domain.model.SNSType
import data.LocalizationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AccountRepository
import repository.ContentRepository
import watch.TvViewAllUiState
import watch.WatchLabels

class TvViewAllViewModel(
    private val contentRepository: ContentRepository,
    private val accountRepository: AccountRepository,
    private val localizationRepository: LocalizationRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<TvViewAllUiState>(
    TvViewAllUiState(
        false,
        false,
        SNSType.General,
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList()
    )
) {

    /**
     * Both ids must be present in the saved state; a missing one throws when the view model is
     * built.
     */
    private val gameCategoryId: Int = savedStateHandle["gameCategoryId"]!!
    private val gameLeagueId: Int = savedStateHandle["gameLeagueId"]!!
    private var page = 1
    private val pageSize = 20
    /**
     * Set once in init; it is null when the argument names no known match type, and then loadMore
     * requests nothing.
     */
    private var matchType: MatchType? = null

    private val accountState = accountRepository.observe().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        emptyList()
    )

    init {
        val watchType: String = savedStateHandle["watchType"]!!
        matchType = MatchType.fromString(watchType.lowercase())
        // Each emission rebuilds all labels; several fall back to fixed English text when empty,
        // while the rest are passed through even when empty.
        localizationRepository.load().onEach { localization ->
            state.update {
                it.copy(
                    watchLabels = WatchLabels(
                        tapOkToWatch = localization.tapOkToWatch.ifEmpty { "Tap OK to Watch Live!" },
                        tapOkToWatchNoLogin = localization.tapOkToWatchNoLogin,
                        subscribeNow = localization.subscribeNow.ifEmpty { "Subscribe Now!" },
                        upcomingMessage = localization.tapOkToWatchUpcomingMessage.ifEmpty { "Tap OK to Watch Upcoming!" },
                        upcomingMessageNoLogin = localization.tapOkToWatchUpcomingMessageNoLogin,
                        catchupMessage = localization.tapOkToWatchCatchupMessage.ifEmpty { "Tap OK to Watch Catchup!" },
                        catchupMessageNoLogin = localization.tapOkToWatchCatchupMessageNoLogin,
                        noContentAvailable = localization.noContentAvailable.ifEmpty { "No contents available" },
                        clickOkToSubscribe = localization.clickOkToSubscribe.ifEmpty { "Click OK to Subscribe to watch live" },
                        login = localization.login,
                        watchVod = localization.watchVod,
                        watchLive = localization.watchLive
                    )
                )
            }
        }.launchIn(viewModelScope)
        viewModelScope.launch(Dispatchers.IO) {
            loadInitial()
        }
        // Same mapping as matchType; a type with no branch here gets no first-page request from
        // init.
        when (MatchType.fromString(watchType.lowercase())) {
            MatchType.LIVE -> {
                viewModelScope.launch(Dispatchers.IO) {
                    loadLive()
                }
            }

            MatchType.UPCOMING -> {
                viewModelScope.launch(Dispatchers.IO) {
                    loadUpComing()
                }
            }

            MatchType.LEAGUE -> {
                viewModelScope.launch(Dispatchers.IO) {
                    loadLeague()
                }
            }

            MatchType.LATEST, MatchType.EXPLORE -> {
                viewModelScope.launch(Dispatchers.IO) {
                    loadExplore()
                }
            }

            else -> {}
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadMore()
        }
    }

    /** Marks the list loading and keeps the user's accounts and sign-in type. */
    private suspend fun loadInitial() {
        state.update { it.copy(isLoading = true) }
        // collect does not return while the account stream is active, so this coroutine keeps
        // updating accounts and userType for the life of the scope.
        accountState.collect { accounts ->
            val sns = accounts.firstOrNull()?.sns
            // The first account's sns must equal an SNSType entry name exactly; no accounts, a
            // null sns or no match gives General.
            state.update { it.copy(accounts = accounts, userType = SNSType.entries.firstOrNull { type -> type.name == sns } ?: SNSType.General) }
        }
    }

    private suspend fun loadLive() = load(gameCategoryId, 0, 1)

    private suspend fun loadUpComing() = load(gameCategoryId, 0, 2)

    /**
     * League lists pass sport 0 and no status filter.
     */
    private suspend fun loadLeague() = load(0, gameLeagueId, null)

    private suspend fun loadExplore() = load(gameCategoryId, 0, 0)

    /** Appends the next page of the list's watch type, while there is one. */
    fun loadMore() {
        // Checked before page advances, so a finished list leaves page unchanged.
        if (!state.value.hasNextPage) return
        page++
        viewModelScope.launch(Dispatchers.IO) {
            when (matchType) {
                MatchType.LIVE -> loadLive()
                MatchType.UPCOMING -> loadUpComing()
                MatchType.LEAGUE -> loadLeague()
                MatchType.LATEST, MatchType.EXPLORE -> loadExplore()
                null -> {}
            }
        }
    }

    /** Loads the current page, replacing the list on page 1 and appending after. */
    private suspend fun load(sportId: Int, leagueId: Int, status: Int?) {
        val games = contentRepository.getGames(sportId, leagueId, status, page, pageSize)
        state.update {
            it.copy(
                isLoading = false,
                hasNextPage = games.size == pageSize,
                lives = (if (page == 1) emptyList() else it.lives) + games.filter { game -> game.liveStatus == 1 }.map { game -> game.toLiveGameUiModel() },
                upComings = (if (page == 1) emptyList() else it.upComings) + games.filter { game -> game.liveStatus == 2 }.map { game -> game.toUpComingGameUiModel() },
                games = (if (page == 1) emptyList() else it.games) + games.filter { game -> game.liveStatus == 0 }.map { game -> game.toGamesUiModel() },
            )
        }
    }
}
