/*
 * Loads one video's detail for the trailer screen, choosing the video type from the watchType
 * navigation argument. It exposes uiState, which is the state with the account list from
 * AccountRepository's stream merged in. Property initializers and the two init blocks run in the
 * order written, so uiState is built before the emitter is created and before the detail load
 * starts. A failed load stores the error's message, and a later success clears it.
 */
package com.lanvetec.watch.tvUi.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.StateFlow
import com.brightcove.player.event.EventEmitterImpl
import com.lanvetec.domain.model.VideoType
import com.lanvetec.presentation.model.WatchType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AccountRepository
import repository.ContentRepository
import repository.SubscriptionRepository
import trailer.TvTrailerUiState

class TvTrailerViewModel(
    private val contentRepository: ContentRepository,
    accountRepository: AccountRepository,
    private val subscriptionRepository: SubscriptionRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<TvTrailerUiState>(
    TvTrailerUiState()
) {

    /**
     * Each argument must be present in the saved state; a missing one throws at the not-null
     * assertion when the view model is created.
     */
    var watchType: String = savedStateHandle["watchType"]!!
    val videoId: Int = savedStateHandle["videoId"]!!
    val leagueId: Int = savedStateHandle["leagueId"]!!
    val isLive: Boolean = savedStateHandle["isLive"]!!
    val date: String = savedStateHandle["date"]!!

    /** The screen's state with the accounts the repository lists. */
    val uiState: StateFlow<TvTrailerUiState>

    init {
        val accountState = accountRepository.observe().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyList()
        )
        // Until the first combined emission, collectors see a default TvTrailerUiState, not the
        // current state.
        uiState = combine(
            state, accountState
        ) { uiState, accounts ->
            uiState.copy(accounts = accounts)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            initialValue = TvTrailerUiState()
        )
    }

    val emitter = EventEmitterImpl()

    init {
        state.update {
            it.copy(
                watchType = when {
                    watchType.lowercase() == "live" -> {
                        WatchType.LIVE
                    }

                    watchType.lowercase() == "upcoming" -> {
                        WatchType.UPCOMING
                    }

                    else -> {
                        WatchType.VOD
                    }
                }
            )
        }
        // Matched exactly, so only the upper-case names pick Live or UpComing, and everything else
        // falls to Normal.
        val videoType = when (watchType) {
            "LIVE" -> VideoType.Live
            "UPCOMING" -> VideoType.UpComing
            "VOD" -> VideoType.Normal
            else -> VideoType.Normal
        }

        viewModelScope.launch(Dispatchers.IO) {
            loadTrailer(videoId, leagueId, videoType)
        }
    }

    private suspend fun loadTrailer(videoId: Int, leagueId: Int, videoType: VideoType) {
        when (val result = contentRepository.getVideoDetail(videoId, videoType)) {
            is f8.Failure -> state.update { it.copy(error = result.error.message.orEmpty()) }
            is f8.Success -> state.update { it.copy(video = result.value, videoType = videoType, error = "") }
        }
    }
}
