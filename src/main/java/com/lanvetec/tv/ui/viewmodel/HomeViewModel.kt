package com.lanvetec.tv.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.lanvetec.presentation.model.games.UpComingGameUiModel
import home.HomeUiState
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
    contentRepository: ContentRepository,
    navigator: Navigator
) : BaseViewModel<HomeUiState>(HomeUiState()) {

    private var scheduleJob: Job? = null
    private var page = 1
    private val pageSize = 30

    /**
     * Shared while collected and kept 5 s after the last collector leaves, so a quick resubscribe
     * reuses the upstream. Starts as an empty list.
     */
    private val upComingGames = accountRepository.observe().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        emptyList()
    )

    init {
        combine(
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
        // Loading is flagged here, while the loads launched above run on their own coroutines.
        state.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadSchedule()
        }
    }

    // Restarts the upcoming-match job for the first listed match time.
    fun scheduleUpComing() {
        val matchDateTime = state.value.upComingSchedule.games
            .map(UpComingGameUiModel::matchDateTime)
            .firstOrNull()
        // With no games listed, no new job is started and any earlier job is left running.
        if (matchDateTime != null) {
            // The match time must be exactly "yyyy-MM-dd HH:mm". Any other shape throws
            // DateTimeParseException.
            val startTime = LocalDateTime.parse(matchDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
            // Cancelling the previous job keeps at most one pending refresh.
            scheduleJob?.cancel()
            scheduleJob = viewModelScope.launch {
                refreshAt(startTime)
            }
        }
    }

    /**
     * Stops a pending refresh once the ViewModel is discarded.
     */
    override fun onCleared() {
        scheduleJob?.cancel()
    }

}
