/*
 * Backs the subscription detail screen. On creation it launches locale, load and sync tasks on IO,
 * each given this model. handleIntent turns screen intents into state changes or a submit task,
 * and buildPaymentDetails copies the current state into a PaymentDetails. The billing client is
 * released when the model is cleared.
 */
package com.lanvetec.payment.mobile.viewmodel

import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import billing.BillingClientWrapper

import data.ChargeRepository
import data.PlanRepository

import datasource.PaymentDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import localization.LocalizationRepository

import payment.CountrySelected
import payment.PhoneNumberChanged
import payment.Submit
import payment.SubscriptionDetailIntent
import payment.SubscriptionDetailUiState
import payment.SubscriptionLoadTask
import payment.SubscriptionLocaleTask
import payment.SubscriptionSubmitTask
import payment.SubscriptionSyncTask

import repository.SubscriptionRepository

import selection.PendingSelection

class SubscriptionDetailViewModel(
    internal val subscriptionRepository: SubscriptionRepository,
    internal val planRepository: PlanRepository,
    planSource: PlanRepository,
    internal val chargeRepository: ChargeRepository,
    internal val billingClientWrapper: BillingClientWrapper,
    localizationRepository: LocalizationRepository
) : BaseViewModel<SubscriptionDetailUiState>(SubscriptionDetailUiState()) {

    private var pendingSelection: PendingSelection? = null

    init {
        // The three tasks run concurrently, so the order in which they finish is not fixed.
        viewModelScope.launch(Dispatchers.IO, block = SubscriptionLocaleTask(this, localizationRepository, null))
        viewModelScope.launch(Dispatchers.IO, block = SubscriptionLoadTask(this, null))
        viewModelScope.launch(Dispatchers.IO, block = SubscriptionSyncTask(this, null))
    }

    val textInput = MutableStateFlow("")


    override fun onCleared() {
        // Called when the model is destroyed, releasing the billing client wrapper passed in.
        billingClientWrapper.release()
    }

    fun handleIntent(intent: SubscriptionDetailIntent) {
        // Phone and country changes update state at once on the caller's thread. Only Submit works
        // in the background, by starting a submit task on IO.
        when (intent) {
            is PhoneNumberChanged -> mutableState.update { it.copy(phoneNumber = intent.phoneNumber) }
            is CountrySelected -> mutableState.update {
                it.copy(
                    currencyCode = intent.country.code,
                    flagRes = intent.country.flag
                )
            }

            is Submit -> viewModelScope
                .launch(
                    context = Dispatchers.IO,
                    block = SubscriptionSubmitTask(this, null)
                )
        }
    }

    companion object {
        @JvmStatic
        fun buildPaymentDetails(model: SubscriptionDetailViewModel): PaymentDetails {
            return PaymentDetails(
                planId = model.state.value.plan.planId.toString(),
                paymentMethod = model.state.value.selectedPaymentMethod?.paymentMethod?.value ?: "",
                phoneNumber = (model.state.value.currencyCode + model.state.value.phoneNumber).drop(1),
                serviceToken = model.state.value.plan.serviceToken,
                serviceStartDate = model.state.value.plan.dateOfUseFrom,
                serviceExpiryDate = model.state.value.plan.dateOfUseTo,
                googlePlayIapId = model.state.value.plan.googlePlayIapId,
                isOneTime = model.state.value.plan.isOneTime
            )
        }
    }

}
