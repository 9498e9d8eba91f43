/*
 * Drives a subscription summary screen. It loads the subscription detail into state, takes
 * service-token and country edits through handleIntent, and on submit sends a summary built from
 * the current state to the repository, then starts the billing flow with the returned value. Each
 * purchase from the billing wrapper is stored, paired with a freshly built summary, and
 * acknowledged only if subscribeForPlan succeeds. Failures are only reported by their localized
 * message, and state stays as it was.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.lanvetec.presentation.model.CountryCodeUiModel
import com.lanvetec.presentation.model.SubscriptionDetailUiModel
import cp.LocalizationRepository
import cq.SubscriptionRepository
import dq.SummaryInfo
import gr.BillingClientWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lq.PendingPurchase
import ti.PreferenceStore
import ti.SessionStore
import to.CountryChanged
import to.ServiceTokenChanged
import to.SubmitClicked
import to.SummaryIntent
import to.SummaryUiState
import wo.BaseViewModel
import xo.ErrorReporter

class SummaryViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val preferenceStore: PreferenceStore,
    secondaryPreferenceStore: PreferenceStore,
    private val sessionStore: SessionStore,
    private val billingClientWrapper: BillingClientWrapper,
    localizationRepository: LocalizationRepository,
) : BaseViewModel<SummaryUiState>(
    SummaryUiState(true, SubscriptionDetailUiModel(), CountryCodeUiModel(), "", "", "", false)
) {

    /**
     * Both coroutines run on Dispatchers.Default at the same time, so a purchase may arrive before
     * loadSummary has filled in the subscription detail.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            loadSummary()
        }
        viewModelScope.launch(Dispatchers.Default) {
            observeBillingClient()
        }
        // A new strings emission sets the country code, unless the user picked one through
        // CountryChanged.
        localizationRepository.strings
            .onEach { strings ->
                state.update { it.copy(countryCode = if (it.countryFlag.isEmpty()) localizationRepository.countryCodeFor(strings) else it.countryCode) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Holds the latest purchase the billing stream emitted, and is cleared in onCleared.
     */
    var pendingPurchase: PendingPurchase? = null

    val searchQuery = MutableStateFlow("")

    private suspend fun loadSummary() {
        // isLoading is cleared only on success, so a failed load leaves the loading flag as it
        // was.
        when (val result = subscriptionRepository.getSubscriptionDetail()) {
            is f8.Success -> state.update { it.copy(isLoading = false, subscriptionDetail = result.value) }

            is f8.Failure -> ErrorReporter.report(result.error.localizedMessage.orEmpty())
        }
    }

    private suspend fun observeBillingClient() {
        // The collection suspends for the life of viewModelScope and handles purchases one at a
        // time, so the next one waits until subscribeForPlan returns.
        billingClientWrapper.purchases.collect { purchase ->
            pendingPurchase = purchase
            when (val result = subscriptionRepository.subscribeForPlan(buildSummary(), purchase)) {
                is f8.Success -> billingClientWrapper.acknowledge(purchase)

                is f8.Failure -> ErrorReporter.report(result.error.localizedMessage.orEmpty())
            }
        }
    }

    private suspend fun submit() {
        // On success, the repository's result value is handed directly to launchBillingFlow, and
        // the purchases that follow arrive through observeBillingClient.
        when (val result = subscriptionRepository.submitSubscription(buildSummary())) {
            is f8.Success -> billingClientWrapper.launchBillingFlow(result.value)

            is f8.Failure -> ErrorReporter.report(result.error.localizedMessage.orEmpty())
        }
    }

    /**
     * State is read at call time. The third field joins countryCode and serviceToken with no
     * separator, so "81" and "12345" give "8112345". A missing payment method gives "".
     */
    private fun buildSummary(): SummaryInfo {
        return SummaryInfo(
            state.value.subscriptionDetail.planId.toString(),
            state.value.paymentMethod?.paymentMethod?.value ?: "",
            state.value.countryCode + state.value.serviceToken,
            state.value.subscriptionDetail.serviceToken,
            state.value.subscriptionDetail.dateOfUseFrom,
            state.value.subscriptionDetail.dateOfUseTo,
            state.value.subscriptionDetail.googlePlayIapId,
            state.value.subscriptionDetail.isOneTime
        )
    }

    override fun onCleared() {
        billingClientWrapper.endConnection()
        pendingPurchase = null
    }

    /**
     * Each SubmitClicked starts its own submit coroutine, so repeated taps run independent
     * submissions.
     */
    fun handleIntent(intent: SummaryIntent) {
        when (intent) {
            is SubmitClicked -> viewModelScope.launch(Dispatchers.Default) { submit() }
            is ServiceTokenChanged -> state.update {
                it.copy(serviceToken = intent.serviceToken)
            }

            is CountryChanged -> state.update {
                // Setting a non-empty flag here stops later strings emissions from overwriting the
                // chosen code.
                it.copy(countryCode = intent.country.code, countryFlag = intent.country.flag)
            }
        }
    }
}
