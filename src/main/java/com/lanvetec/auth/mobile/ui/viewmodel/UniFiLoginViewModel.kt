/*
 * Restores a stored UniFi user when created and signs in again with the saved credentials. Success
 * emits a GeneralInfoEvent, and failure is only reported by its localized message.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cp.UniFiUserRepository
import cq.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import to.GeneralInfoEvent
import to.UniFiLoginState
import wo.BaseViewModel
import xo.ErrorReporter

class UniFiLoginViewModel(
    private val authRepository: AuthRepository,
    private val userRepository: UniFiUserRepository
) : BaseViewModel<UniFiLoginState>(UniFiLoginState("", "")) {
    init {
        viewModelScope.launch(Dispatchers.Default) {
            loadUser()
        }
    }

    /** Signs the stored UniFi user in again; with none stored there is nothing to sign in with. */
    private suspend fun loadUser() {
        val user = userRepository.storedUser()
        // With an empty name, state keeps its initial empty strings and no sign-in is tried.
        if (user.uniFiUserName.isEmpty()) return
        state.update { it.copy(userName = user.uniFiUserName, password = user.uniFiPassword) }
        login(user.uniFiUserName, user.uniFiPassword, user.uniFiKeepLogin)
    }

    private suspend fun login(userName: String?, password: String?, keepLogin: String?) {
        // signIn takes the password before the user name, unlike login's own parameter order.
        when (val result = userRepository.signIn(password, userName, keepLogin)) {
            is f8.Failure -> {
                ErrorReporter.report(result.error.localizedMessage.orEmpty())
            }

            is f8.Success -> {
                sendEvent(GeneralInfoEvent())
            }
        }
    }
}
