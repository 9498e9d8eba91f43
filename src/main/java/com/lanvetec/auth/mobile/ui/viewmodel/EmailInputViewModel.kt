/*
 * Exposes stored credentials as a String StateFlow and keeps an EmailState whose email can be
 * cleared. On creation it starts collecting localization strings on the IO dispatcher into a
 * private field, which onCleared drops.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cp.LocalizationRepository
import cq.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lq.Localization
import to.EmailState
import wo.BaseViewModel

class EmailInputViewModel(
    private val authRepository: AuthRepository,
    localizationRepository: LocalizationRepository,
) : BaseViewModel<EmailState>(EmailState()) {

    private var localization: Localization? = null

    /**
     * Keeps collecting upstream for five seconds after the last subscriber leaves and reads an
     * empty string until the first emission.
     */
    val emailState: StateFlow<String> =
        authRepository.getFlowCredentials()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    init {
        viewModelScope.launch(Dispatchers.IO) { observeLocalization(localizationRepository) }
    }

    private suspend fun observeLocalization(localizationRepository: LocalizationRepository) {
        localizationRepository.strings.collect { localization = it }
    }

    fun clearInput() {
        // Touches only the EmailState, so emailState keeps the stored credentials.
        updateState { copy(email = "") }
    }

    /**
     * The collecting coroutine ends when viewModelScope is cancelled, so only the field is reset
     * here.
     */
    override fun onCleared() {
        localization = null
    }

}
