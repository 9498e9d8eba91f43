/*
 * Drives the screen for a match that has not started yet. Init launches five independent IO
 * coroutines that each write into the shared mutableState: video detail, active plans, a
 * countdown, billing purchases and a home feed. Detail and plans can arrive in either order, so
 * both pass the state through withPlayable, which marks the match playable only once both have
 * landed. The countdown waits until the detail supplies a match time before it starts.
 */
package com.lanvetec.watch.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.UpComingWatchState
import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.SNSType
import cp.LocalizationRepository
import cq.AccountRepository
import cq.ContentRepository
import cq.SubscriptionRepository
import gr.BillingClientWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import com.lanvetec.domain.model.VideoType
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lq.LoadJob
import wo.BaseViewModel
import ys.ContentSections

class UpComingWatchViewModel(
    savedStateHandle: SavedStateHandle,
    private val localizationRepository: LocalizationRepository,
    private val accountRepository: AccountRepository,
    private val contentRepository: ContentRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val billingClientWrapper: BillingClientWrapper,
) : BaseViewModel<UpComingWatchState>(
    UpComingWatchState(
        "", "", "", 0, "", "", "", "", "", false, emptyList(), SNSType.General, null, CardType.Standard, "",
        "00", "00", "00", "00",
        ContentSections(emptyList(), emptyList(), emptyList(), emptyList(), emptyList()),
        null, "", ""
    )
) {
    private val date: String
    val profiles: StateFlow<List<*>>

    private var loadJob: LoadJob? = null

    /** The plans the backend holds for the user, null until they arrive. */
    @Volatile
    private var activePlanIds: List<Int>? = null

    /**
     * Volatile because loadDetails sets it on an IO thread and withPlayable reads it from
     * whichever coroutine updates state next.
     */
    @Volatile
    private var detailLoaded = false

    init {
        // The three keys are required; a missing one makes the !! throw while constructing.
        val videoId = savedStateHandle.get<Number>("videoId")!!.toInt()
        val leagueId = savedStateHandle.get<Number>("leagueId")!!.toInt()
        date = savedStateHandle.get<String>("date")!!

        // Keeps the account flow shared while the screen collects it and for 5 seconds after,
        // starting from an empty list.
        profiles = accountRepository.flow.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList(),
        )

        viewModelScope.launch(Dispatchers.IO) {
            loadDetails(videoId, leagueId)
        }

        viewModelScope.launch(Dispatchers.IO) {
            observeSubscriptions()
        }

        viewModelScope.launch(Dispatchers.IO) {
            observeCountdown()
        }

        viewModelScope.launch(Dispatchers.IO) {
            observeBilling()
        }

        viewModelScope.launch(Dispatchers.IO) {
            observeFeed()
        }
    }

    private suspend fun loadDetails(videoId: Int, leagueId: Int) {
        when (val result = contentRepository.getVideoDetail(videoId, VideoType.UpComing)) {
            is f8.Failure -> mutableState.update { it.copy(error = result.error.message.orEmpty()) }
            is f8.Success -> with(result.value) {
                // Set before the state update so that withPlayable, called inside that same
                // update, already sees the detail as loaded.
                detailLoaded = true
                mutableState.update {
                    it.copy(
                        title = title, leagueName = leagueName, leagueLogo = leagueLogo, leagueId = leagueId,
                        imageUrl = imageUrl, matchDateTime = dateOfMatch, dateOfMatch = dateOfMatch, vodType = vodType,
                        videoId = this.videoId, allowPlanIds = allowPlanList.map { plan -> plan.planId },
                        participantInfo = participantInfo, cardType = cardType, date = date, error = "",
                    ).withPlayable()
                }
            }
        }
    }

    /** The plans the backend holds for the user. */
    private suspend fun observeSubscriptions() {
        subscriptionRepository.observeActivePlanIds().collect { ids ->
            activePlanIds = ids
            // An empty plan list maps to "none" and anything else to "active". Recomputing
            // playability here covers plans that arrive after the detail.
            mutableState.update { it.copy(subscriptionStatus = if (ids.isEmpty()) "none" else "active").withPlayable() }
        }
    }

    /**
     * Whether the match plays: only once both its detail and the user's plans are there, free
     * matches for everyone and others with a plan the match allows.
     */
    private fun UpComingWatchState.withPlayable(): UpComingWatchState {
        val ids = activePlanIds
        // With allowPlanIds 2 and 5 and active plan 5, the match plays. With an empty allowPlanIds
        // it plays for any user once the plans are known, even with no plan at all.
        return copy(isPlayable = detailLoaded && ids != null && (allowPlanIds.isEmpty() || allowPlanIds.any { it in ids }))
    }

    /**
     * Counts down to the match once its time is known, from now, one second at a time on the main
     * thread.
     */
    private suspend fun observeCountdown() {
        // Suspends until some update fills matchDateTime, which only a successful loadDetails does
        // here.
        val matchTime = mutableState.first { it.matchDateTime.isNotEmpty() }.matchDateTime
        // The time must match yyyy-MM-dd HH:mm or parse throws. A past time clamps to 0, so the
        // display shows zeros and the loop ends at once.
        var remaining = Duration.between(LocalDateTime.now(), LocalDateTime.parse(matchTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
            .seconds.coerceAtLeast(0)
        withContext(Dispatchers.Main) {
            while (true) {
                // For example, 93784 seconds renders as 01 days, 02 hours, 03 minutes and 04
                // seconds.
                val left = remaining
                mutableState.update {
                    it.copy(
                        days = "%02d".format(left / 86400),
                        hours = "%02d".format(left % 86400 / 3600),
                        minutes = "%02d".format(left % 3600 / 60),
                        seconds = "%02d".format(left % 60),
                    )
                }
                // Zero is drawn before this check, so the last frame shows all 00. The count drops
                // by one after each delay rather than being recomputed from the clock.
                if (remaining == 0L) break
                delay(1000)
                remaining--
            }
        }
    }

    private suspend fun observeBilling() {
        billingClientWrapper.purchases.collect { purchase -> mutableState.update { it.copy(purchase = purchase) } }
    }

    /** What to watch next: the home feed's sections. */
    private suspend fun observeFeed() {
        // A single fetch; on failure the feed keeps its empty initial sections.
        val result = contentRepository.getHomeContent(0, 1, 10)
        if (result is f8.Success) with(result.value) {
            mutableState.update { it.copy(feed = ContentSections(lives, upComings, latestMatches, reels, emptyList())) }
        }
    }

    override fun release() {
        loadJob = null
    }
}
