/*
 * Fetches subscription plans once at creation and stores them in state. A second IO coroutine
 * collects localization strings into a private field, which onCleared drops. The initial state has
 * an empty user subscription, status and plan list, with a default SubscriptionUiDetail.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cp.LocalizationRepository
import cq.SubscriptionRepository
import gr.BillingClientWrapper
import ib.ConnectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lq.Localization
import oo.SubscriptionUiDetail
import to.SubscriptionUiState
import wo.BaseViewModel
import xo.ErrorReporter

class SubscriptionViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    connectionManager: ConnectionManager,
    private val billingClientWrapper: BillingClientWrapper,
    localizationRepository: LocalizationRepository
) : BaseViewModel<SubscriptionUiState>(
    SubscriptionUiState(
        userSubscription = "",
        status = "",
        plans = emptyList(),
        uiDetail = SubscriptionUiDetail()
    )
) {

    private var localization: Localization? = null

    init {
        viewModelScope.launch(Dispatchers.IO) { observePlans() }
        viewModelScope.launch(Dispatchers.IO) { observeLocalization(localizationRepository) }
    }

    /**
     * A single call rather than a collected flow, so on failure plans stay empty and are not
     * retried.
     */
    private suspend fun observePlans() {
        // Success writes through state.update directly instead of updateState.
        when (val result = subscriptionRepository.getPlans()) {
            is f8.Success -> state.update { it.copy(plans = result.value) }
            is f8.Failure -> ErrorReporter.report(result.error.localizedMessage.orEmpty())
        }
    }

    /**
     * Collects until viewModelScope is cancelled, each emission replacing the stored localization.
     */
    private suspend fun observeLocalization(localizationRepository: LocalizationRepository) {
        localizationRepository.strings.collect { localization = it }
    }

    override fun onCleared() {
        localization = null
    }

}
