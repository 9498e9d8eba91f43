/*
 * Binds LoginUiState, starting from LoginUiState(false), to BaseViewModel with auth and user
 * repositories and no members.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import cp.UserRepository
import cq.AuthRepository
import to.LoginUiState
import wo.BaseViewModel

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
) :
    BaseViewModel<LoginUiState>(LoginUiState(false))
