/*
 * Exposes subscription status as a StateFlow that starts as false. It comes from the auth
 * repository's subscription flow through MappedFlow and stays shared for five seconds after the
 * last collector leaves.
 */
package com.lanvetec.payment.mobile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import flows.MappedFlow

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

import repository.AuthRepository

class PaymentSuccessViewModel(
    private val authRepository: AuthRepository
) : ViewModel() {
    val subscriptionStatus: StateFlow<Boolean> = MappedFlow(authRepository.subscriptionFlow(), 14)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
}
