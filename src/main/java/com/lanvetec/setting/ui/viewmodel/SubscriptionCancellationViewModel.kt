/*
 * Loads subscription cancellation reasons at creation and keeps the identifiers of the
 * subscription being cancelled, taken from navigation arguments.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AccountRepository
import settingui.SubscriptionCancellationUiState
import javax.inject.Inject

@HiltViewModel
class SubscriptionCancellationViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SubscriptionCancellationUiState>(
    SubscriptionCancellationUiState("", false, emptyList())
) {

    /**
     * Each of the four arguments must be present. A missing one throws at construction, before the
     * reasons load starts.
     */
    private val serviceToken = savedStateHandle.get<String>("serviceToken")!!
    private val paymentMethod = savedStateHandle.get<String>("paymentMethod")!!
    private val subscriptionId = savedStateHandle.get<String>("subscriptionId")!!
    private val planId = savedStateHandle.get<String>("planId")!!

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val reasons = accountRepository.getCancellationReasons()
            // A null response, or null fields, give "" and an empty list in the state.
            mutableState.update { it.copy(title = reasons?.title.orEmpty(), reasons = reasons?.reasons.orEmpty()) }
        }
    }
}
