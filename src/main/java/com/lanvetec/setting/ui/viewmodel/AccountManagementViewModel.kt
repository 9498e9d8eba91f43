/*
 * Builds the account management screen state by merging the base state with live repository data,
 * and triggers one account refresh at creation. `combine` waits until each of its four sources has
 * emitted once, so `uiState` shows a default `AccountManagementUiState()` until then. After that,
 * any new bookmark list, account or email produces a fresh copy of the latest base state.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import datarepository.AccountRepositoryImpl
import datarepository.AuthRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.ApiRepository
import prefs.AppPreferences
import repository.AccountRepository
import repository.AuthRepository
import repository.SubscriptionRepository
import settingui.AccountManagementUiState
import javax.inject.Inject

@HiltViewModel
class AccountManagementViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    apiRepository: ApiRepository,
    private val preferences: AppPreferences,
    private val subscriptionRepository: SubscriptionRepository,
) : BaseViewModel<AccountManagementUiState>(AccountManagementUiState()) {

    /**
     * The casts require the injected repositories to be the `...Impl` classes, otherwise
     * construction throws. A null bookmark list becomes empty, and a null user gives an empty
     * email. `WhileSubscribed()` stops the upstream flows as soon as the last collector leaves.
     */
    val uiState = combine(
        _uiState,
        (accountRepository as AccountRepositoryImpl).userBookmarks.map { bookmarks -> bookmarks.orEmpty() },
        (accountRepository as AccountRepositoryImpl).accountFlow,
        (authRepository as AuthRepositoryImpl).dataStoreManager.dataStore.data
            .map { user -> user?.email ?: "" },
    ) { state, bookmarks, account, email ->
        state.copy(bookmarks = bookmarks, account = account, email = email)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        AccountManagementUiState()
    )

    init {
        //initial data
        viewModelScope.launch(Dispatchers.IO) {
            // This only refreshes the repository, and the new account reaches the screen through
            // `accountFlow` in `uiState`.
            accountRepository.refreshAccount()
        }
    }
}
