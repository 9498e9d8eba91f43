/*
 * Binds SignUpWithSocialUiState to BaseViewModel starting at Idle, holding a user repository and
 * nothing else.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import cp.UserRepository
import wo.BaseViewModel
import zu.SignUpWithSocialUiState

class SignUpWithSocialViewModel(
    private val userRepository: UserRepository,
) : BaseViewModel<SignUpWithSocialUiState>(SignUpWithSocialUiState.Idle)
