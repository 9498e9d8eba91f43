package com.lanvetec.setting.ui.viewmodel

import base.BaseViewModel
import com.lanvetec.domain.model.PrivacyPolicy
import com.lanvetec.domain.model.TermsAndConditions
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AccountRepository
import settingui.AccountContentsUiState
import javax.inject.Inject

/**
 * Initial state holds empty terms and privacy objects so the screen never sees null before content
 * arrives.
 */
@HiltViewModel
class AccountContentsViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : BaseViewModel<AccountContentsUiState>(
    AccountContentsUiState(TermsAndConditions("", "", ""), PrivacyPolicy("", "", ""))
)
