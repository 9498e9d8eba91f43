/*
 * Backs the welcome screen. uiState merges this view model's state with the repository's login
 * flag and profile, while two collectors copy the account and localized strings into state. Login
 * comes either through the SNS client's flow or through a token passed in directly. Both paths end
 * in authRepository.login, where success emits a GeneralInfoEvent and failure is reported by its
 * message.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lanvetec.domain.model.SNSType
import cp.LocalizationRepository
import cq.AccountRepository
import cq.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import qj.SNSLoginClient
import to.GeneralInfoEvent
import to.WelcomeUiState
import wo.BaseAndroidViewModel
import xo.ErrorReporter

class WelcomeViewModel(
    application: Application,
    private val snsLoginClient: SNSLoginClient,
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    private val localizationRepository: LocalizationRepository,
) : BaseAndroidViewModel<WelcomeUiState>(
    WelcomeUiState(),
    application
) {

    /**
     * combine emits only after all three flows have emitted once, and until then the value is a
     * fresh WelcomeUiState(). The isLoggedIn and userProfile held in state are always replaced by
     * the repository's values. WhileSubscribed() stops the upstream as soon as the last collector
     * leaves.
     */
    val uiState = combine(
        state,
        authRepository.isLoggedIn,
        authRepository.userProfile
    ) { welcomeUiState, isLoggedIn, userProfile ->
        welcomeUiState.copy(isLoggedIn = isLoggedIn, userProfile = userProfile)
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), WelcomeUiState())

    init {
        viewModelScope.launch(Dispatchers.Default) {
            observeAccount()
        }
        viewModelScope.launch(Dispatchers.Default) {
            observeLocalization()
        }
    }

    private suspend fun observeAccount() {
        // Consecutive equal accounts are skipped, so state updates only when the account actually
        // changes.
        accountRepository.account.distinctUntilChanged().collectLatest { account ->
            state.update { it.copy(account = account) }
        }
    }

    private suspend fun observeLocalization() {
        localizationRepository.strings.collectLatest { strings ->
            state.update { it.copy(strings = strings) }
        }
    }

    fun loginWithSns(type: SNSType) {
        viewModelScope.launch(Dispatchers.Default) {
            loginWithSnsType(type)
        }
    }

    private suspend fun loginWithSnsType(type: SNSType) {
        // collectLatest cancels the performLogin still running for an earlier result when the
        // client emits a new one.
        snsLoginClient.launchFlow(type).collectLatest { result ->
            when (result) {
                is f8.Failure -> {
                    ErrorReporter.report(result.error.message.orEmpty())
                }

                is f8.Success -> {
                    // Arguments are reordered to match performLogin: token, type, email, then
                    // display name.
                    performLogin(
                        result.value.token,
                        result.value.type,
                        result.value.email,
                        result.value.displayName,
                    )
                }
            }
        }
    }

    fun loginWithToken(sns: SNSType, name: String, token: String, email: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // name comes second here but is passed last to performLogin.
            performLogin(token, sns, email, name)
        }
    }

    private suspend fun performLogin(
        token: String,
        sns: SNSType,
        email: String,
        name: String,
    ) {
        // Only the latest login result is acted on, because a new emission cancels handling of the
        // previous one.
        authRepository.login(token, sns, email, name)
            .collectLatest { result ->
                when (result) {
                    is f8.Failure -> {
                        ErrorReporter.report(result.error.message.orEmpty())
                    }

                    is f8.Success -> {
                        sendEvent(GeneralInfoEvent())
                    }
                }
            }
    }
}
