/*
 * Exposes the user's name, email and profile picture as state flows, refreshes the account once at
 * creation, and forwards SNS connection requests to the repository. Both flows use
 * `WhileSubscribed(5000)`, which keeps their sources running for five seconds after the last
 * collector leaves. For example, a screen recreated within that window does not restart them.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.lanvetec.domain.model.SNSType
import dagger.hilt.android.lifecycle.HiltViewModel
import datarepository.AccountRepositoryImpl
import datarepository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.AccountRepository
import settingui.AccountSettingUiState
import javax.inject.Inject

@HiltViewModel
class AccountSettingViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    userRepository: UserRepository,
) : BaseViewModel<AccountSettingUiState>(AccountSettingUiState()) {

    /**
     * A missing user and a user without a name both map to "", so collectors never see null.
     */
    val userName = userRepository.dataStoreManager.userStore.observe()
        .map { user -> user?.name }
        .map { name -> name ?: "" }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ""
        )

    /**
     * The profile supplies the name and picture, and the stored user supplies the email; missing
     * values become "". The cast fails if the repository is not `AccountRepositoryImpl`.
     */
    val uiState = combine(
        (accountRepository as AccountRepositoryImpl).dataStoreManager.dataStore.data
            .map { user -> user?.email ?: "" },
        (accountRepository as AccountRepositoryImpl).userProfileFlow,
    ) { email, account ->
        AccountSettingUiState(
            name = account?.name ?: "",
            imageUrl = account?.picture ?: "",
            email = email
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        AccountSettingUiState()
    )

    init {
        //initial data
        viewModelScope.launch(Dispatchers.IO) {
            accountRepository.refreshAccount()
        }
    }

    /**
     * The connection runs in the background and its outcome is not written to any state here.
     */
    fun loginWithSns(sns: SNSType, accessToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            accountRepository.connectSns(sns, accessToken)
        }
    }
}
