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
import kotlinx.coroutines.launch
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
) : BaseViewModel<UpComingWatchState, GenericEvent, GenericSideEffect>(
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

    init {
        // videoId and leagueId are only needed for the first detail load, so they stay local; a
        // missing key throws at construction.
        val videoId = savedStateHandle.get<Number>("videoId")!!.toInt()
        val leagueId = savedStateHandle.get<Number>("leagueId")!!.toInt()
        date = savedStateHandle.get<String>("date")!!

        // Profiles are shared only while collected, and stay active for 5000 ms after the last
        // collector leaves so a configuration change does not restart the upstream.
        profiles = accountRepository.flow.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList(),
        )

        // The five loaders run as independent IO coroutines with no ordering between them; each is
        // cancelled with viewModelScope.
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

    /**
     * Only the reference is cleared; nothing here cancels the job itself.
     */
    override fun release() {
        loadJob = null
    }
}
