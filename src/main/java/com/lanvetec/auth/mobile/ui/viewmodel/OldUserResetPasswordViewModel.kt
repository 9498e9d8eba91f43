/*
 * Ties OldUserResetPasswordUiState to BaseViewModel, starting from two empty strings and two false
 * flags, and holds account and auth repositories without methods.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import cq.AccountRepository
import cq.AuthRepository
import to.OldUserResetPasswordUiState
import wo.BaseViewModel

class OldUserResetPasswordViewModel(
    private val accountRepository: AccountRepository,
    private val authRepository: AuthRepository
) : BaseViewModel<OldUserResetPasswordUiState>(OldUserResetPasswordUiState("", "", false, false)) {

}
