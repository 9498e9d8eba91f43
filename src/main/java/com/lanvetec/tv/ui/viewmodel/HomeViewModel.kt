/*
 * Builds the home screen state from several separate loads of ContentRepository data, and merges
 * in AccountRepository's stream as uiState. init starts the home, banner, featured and schedule
 * loads as separate coroutines. Each writes only its own fields through update, so they can finish
 * in any order without overwriting each other. The schedule load then sets a job that waits for
 * the picked match time and reloads the home content and the schedule. That reload sets the job
 * again, so one refresh is pending at a time.
 */
package com.lanvetec.tv.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.lanvetec.presentation.model.games.UpComingGameUiModel
import datetime.pickDateTime
import home.HomeUiState
import home.UpcomingGames
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import local.Preferences
import local.SessionRepository
import navigation.Navigator
import navigation.Router
import repository.AccountRepository
import repository.ContentRepository
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class HomeViewModel(
    private val preferences: Preferences,
    private val sessionRepository: SessionRepository,
    private val router: Router,
    private val accountRepository: AccountRepository,
    private val contentRepository: ContentRepository,
    navigator: Navigator
) : BaseViewModel<HomeUiState>(HomeUiState()) {

    private var scheduleJob: Job? = null
    /**
     * Stays 1 in this class; only loadHome reads it, while the featured and schedule loads always
     * ask for page 1.
     */
    private var page = 1
    private val pageSize = 30

    /**
     * Shared as a StateFlow that starts as an empty list and stops collecting five seconds after
     * uiState loses its last subscriber.
     */
    private val upComingGames = accountRepository.observe().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        emptyList()
    )

    /** The screen's state with the accounts the repository lists. */
    val uiState: StateFlow<HomeUiState>

    init {
        // Until the first combined emission, collectors see a fresh HomeUiState rather than the
        // current state.
        uiState = combine(
            state, upComingGames
        ) { uiState, games ->
            uiState.copy(upComing = games)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            initialValue = HomeUiState()
        )

        viewModelScope.launch {
            loadHome()
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadBanners()
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadFeatured()

        }
        // loadHome clears this flag on both success and failure; the banner, featured and schedule
        // loads leave it as it is.
        state.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadSchedule()
        }
    }

    // Restarts the upcoming-match job for the first listed match time.
    fun scheduleUpComing() {
        val matchDateTime = pickDateTime(state.value.upComingSchedule.games.map(UpComingGameUiModel::matchDateTime))
        // With no game listed after now, no new job is started and any earlier job is left running.
        if (matchDateTime != null) {
            // The text must read as a four-digit year, month and day, then a 24-hour hour and
            // minute; any other shape makes parse throw.
            val startTime = LocalDateTime.parse(matchDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
            // When reached from refreshAt, this cancels the job running that refresh; the
            // replacement is launched right after, so the next refresh is still set.
            scheduleJob?.cancel()
            scheduleJob = viewModelScope.launch {
                refreshAt(startTime)
            }
        }
    }

    private suspend fun loadHome() {
        when (val result = contentRepository.getHomeContent(0, page, pageSize)) {
            is f8.Failure -> state.update { it.copy(isLoading = false) }
            is f8.Success -> state.update { it.copy(isLoading = false, lives = result.value.lives, latestMatches = result.value.latestMatches) }
        }
    }

    private suspend fun loadBanners() {
        val banners = contentRepository.getBanners()
        state.update { it.copy(banners = banners) }
    }

    /** The premium matches among the latest ones. */
    private suspend fun loadFeatured() {
        val result = contentRepository.getHomeContent(0, 1, pageSize)
        if (result is f8.Success) state.update { it.copy(featured = result.value.latestMatches.filter { match -> match.isPremium }) }
    }

    /** The upcoming matches, with a refresh set for the first one's start. */
    private suspend fun loadSchedule() {
        val result = contentRepository.getHomeContent(0, 1, pageSize)
        if (result is f8.Success) {
            state.update { it.copy(upComingSchedule = UpcomingGames(result.value.upComings)) }
            withContext(Dispatchers.Main) { scheduleUpComing() }
        }
    }

    /** Waits until [startTime], then loads the home content and the schedule again. */
    private suspend fun refreshAt(startTime: LocalDateTime) {
        // A start time already passed gives a zero or negative wait, which delay treats as no
        // wait, so the reload runs at once.
        delay(Duration.between(LocalDateTime.now(), startTime).toMillis())
        loadHome()
        loadSchedule()
    }

    override fun onCleared() {
        scheduleJob?.cancel()
    }

}
