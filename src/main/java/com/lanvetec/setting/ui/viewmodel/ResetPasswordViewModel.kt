package com.lanvetec.setting.ui.viewmodel

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AccountRepository
import settingui.ResetPasswordUiState
import javax.inject.Inject

/**
 * ViewModel for Reset Password screen
 */
@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : BaseViewModel<ResetPasswordUiState>(ResetPasswordUiState("", "", false, false))
