/*
 * Provides a view-model state seeded with two empty strings; nothing in this class loads data or
 * updates that state.
 */
package com.lanvetec.setting.ui.viewmodel

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import datarepository.UserRepository
import settingui.AboutAppUiState
import javax.inject.Inject

@HiltViewModel
class AboutAppViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseViewModel<AboutAppUiState>(AboutAppUiState("", ""))
