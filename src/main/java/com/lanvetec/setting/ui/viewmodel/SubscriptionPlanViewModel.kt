/*
 * Loads the available subscription plans into the screen state and hands the localization
 * repository and this view model to the billing wrapper. The two tasks run as separate IO
 * coroutines, so their order is not fixed. An optional `ActionCallback` is released in
 * `onCleared`.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import billing.BillingClientWrapper
import callback.ActionCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import datarepository.LocalizationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.SubscriptionRepository
import settingui.SubscriptionPlanUiState
import javax.inject.Inject

@HiltViewModel
class SubscriptionPlanViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val billingClientWrapper: BillingClientWrapper,
    localizationRepository: LocalizationRepository,
) : BaseViewModel<SubscriptionPlanUiState>(
    SubscriptionPlanUiState(),
) {

    /**
     * Set by the caller and set to null when the view model is cleared, so it is not held
     * afterwards.
     */
    var actionCallback: ActionCallback? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The refreshed plans replace the `plans` field of the current state.
            val plans = subscriptionRepository.refreshSubscriptionPlans()
            mutableState.update { it.copy(plans = plans) }
        }
        viewModelScope.launch {
        }
        viewModelScope.launch(Dispatchers.IO) {
            // `this@SubscriptionPlanViewModel` is needed because `this` inside `launch` would be
            // the coroutine scope.
            billingClientWrapper.setLocalizationRepositoryAndLifecycle(
                localizationRepository,
                this@SubscriptionPlanViewModel
            )
        }
    }

    override fun onCleared() {
        actionCallback = null
    }
}
