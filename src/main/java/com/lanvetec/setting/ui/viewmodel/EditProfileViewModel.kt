/*
 * Drives the edit profile screen by merging two repository flows into `uiState` and starting three
 * refreshes at creation. Data returned by the refreshes is expected to come back through the
 * repository flows rather than through direct state updates. A screen-supplied `ActionCallback`
 * can be attached, and it is dropped again when the view model is cleared.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import callback.ActionCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import datarepository.AccountRepositoryImpl
import datarepository.LocalizationRepository
import datarepository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.NetworkHelper
import prefs.UserPreferences
import repository.AccountRepository
import repository.AuthRepository
import scope.AppScope
import settingui.EditProfileUiState
import javax.inject.Inject

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val scope: AppScope,
    private val preferences: UserPreferences,
    private val networkHelper: NetworkHelper,
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    localizationRepository: LocalizationRepository,
) : BaseViewModel<EditProfileUiState>(EditProfileUiState()) {

    /**
     * Set by the caller. It is cleared in `onCleared`, so this view model holds no reference to it
     * after it is cleared.
     */
    var actionCallback: ActionCallback? = null

    /**
     * The name and picture come from the profile, and `uniqueId` comes from the account's
     * `userId`; each null becomes "". Nothing is emitted beyond the default until both flows have
     * emitted once.
     */
    val uiState = combine(
        (accountRepository as AccountRepositoryImpl).userProfileFlow,
        (accountRepository as AccountRepositoryImpl).accountFlow,
    ) { profile, account ->
        EditProfileUiState(
            name = profile?.name ?: "",
            uniqueId = account?.userId ?: "",
            pictureUrl = profile?.picture ?: "",
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        EditProfileUiState()
    )

    init {
        //initial data
        viewModelScope.launch(Dispatchers.IO) {
            // The three refreshes run as separate coroutines, so they proceed concurrently and can
            // finish in any order.
            accountRepository.refreshAccount()
        }
        viewModelScope.launch(Dispatchers.IO) {
            localizationRepository.refreshLocalization()
        }
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.refreshUser()
        }
    }

    override fun onCleared() {
        actionCallback = null
    }
}
