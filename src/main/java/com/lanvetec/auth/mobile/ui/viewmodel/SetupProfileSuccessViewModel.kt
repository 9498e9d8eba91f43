/*
 * Exposes the repository's setup-profile success flow as a StateFlow. It reads false until the
 * first emission and keeps upstream alive five seconds after the last subscriber leaves.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cq.AuthRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SetupProfileSuccessViewModel(
    private val authRepository: AuthRepository
) : ViewModel() {

    val isSuccess: StateFlow<Boolean> = authRepository.getIsSetupProfileSuccess().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )
}
