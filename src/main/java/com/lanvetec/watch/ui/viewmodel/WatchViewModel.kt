/*
 * Holds the player screen's state in WatchState: the loaded video, account, purchases, active
 * plans and localization strings. Video loads go through loadVideo, which keeps only the latest
 * fetch alive. Four IO coroutines started in init keep the other fields current. uiState
 * re-exposes mutableState combined with the account profile list for the UI to collect.
 */
package com.lanvetec.watch.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.WatchState
import com.brightcove.player.event.EventEmitterImpl
import com.lanvetec.domain.model.VideoType
import cp.LocalizationRepository
import cq.AccountRepository
import cq.ContentRepository
import cq.SubscriptionRepository
import gr.BillingClientWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lq.LoadJob
import wo.BaseViewModel

class WatchViewModel(
    savedStateHandle: SavedStateHandle,
    localizationRepository: LocalizationRepository,
    private val accountRepository: AccountRepository,
    private val contentRepository: ContentRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val billingClientWrapper: BillingClientWrapper,
): BaseViewModel<WatchState>(
    WatchState()
) {
    /**
     * Missing arguments fall back to false and an empty string instead of throwing.
     */
    val isLive: Boolean = savedStateHandle.get<Boolean>("isLive") ?: false
    val date: String = savedStateHandle.get<String>("date") ?: ""

    private var loadJob: LoadJob? = null

    /**
     * One emitter per ViewModel, created with it and kept for its whole lifetime.
     */
    val eventEmitter = EventEmitterImpl()

    /**
     * Emits a fresh copy of the current state whenever either the state or the profile list
     * changes. Both flows use a 5 second WhileSubscribed window, and the combined flow starts from
     * a new WatchState.
     */
    val uiState: StateFlow<WatchState> = combine(
        mutableState,
        accountRepository.flow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList(),
        ),
    ) { watchState, profiles ->
        watchState.copy(

        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = WatchState(),
    )

    init {
        val videoId: Int = savedStateHandle.get<Int>("videoId") ?: 0
        val leagueId: Int = savedStateHandle.get<Int>("leagueId") ?: 0

        // A videoId of 0, including a missing key, requests no video, so nothing loads until
        // loadVideo is called. The type comes from isLive.
        if (videoId != 0) {
            loadVideo(videoId, leagueId, if (isLive) VideoType.Live else VideoType.Normal)
        }

        viewModelScope.launch(Dispatchers.IO) {
            observeAccount()
        }

        viewModelScope.launch(Dispatchers.IO) {
            observeBilling()
        }

        viewModelScope.launch(Dispatchers.IO) {
            observeSubscriptions()
        }

        viewModelScope.launch(Dispatchers.IO) {
            observeLocalization(localizationRepository)
        }
    }

    override fun release() {
        loadJob = null
    }

    private suspend fun fetchVideo(videoId: Int, leagueId: Int, type: VideoType) {
        // On failure the previous video is cleared to null next to the error message. On success
        // the video is stored with its type and the error is cleared.
        when (val result = contentRepository.getVideoDetail(videoId, type)) {
            is f8.Failure -> mutableState.update { it.copy(video = null, error = result.error.message.orEmpty()) }
            is f8.Success -> mutableState.update { it.copy(video = result.value, videoType = type, error = "") }
        }
    }

    private suspend fun observeAccount() {
        accountRepository.account.collect { account -> mutableState.update { it.copy(account = account) } }
    }

    private suspend fun observeBilling() {
        billingClientWrapper.observePurchases().collect { purchases -> mutableState.update { it.copy(purchases = purchases) } }
    }

    /** The plans the backend holds for the user, which decide whether the video plays. */
    private suspend fun observeSubscriptions() {
        subscriptionRepository.observeActivePlanIds().collect { ids -> mutableState.update { it.copy(activePlanIds = ids) } }
    }

    private suspend fun observeLocalization(localizationRepository: LocalizationRepository) {
        localizationRepository.strings.collect { strings -> mutableState.update { it.copy(localization = strings) } }
    }

    /**
     * Each call starts a fetch on IO and cancels the earlier one, so the last video asked for wins.
     */
    fun loadVideo(videoId: Int, leagueId: Int, type: VideoType) {
        // Cancellation is cooperative: a fetch whose repository call has already returned still
        // writes its result.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            fetchVideo(videoId, leagueId, type)
        }
    }
}
