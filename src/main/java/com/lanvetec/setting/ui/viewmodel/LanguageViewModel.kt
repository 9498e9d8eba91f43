/*
 * Mirrors the repository's current language into the screen state for as long as the view model
 * lives.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import datarepository.LocalizationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.AccountRepository
import settingui.LanguageUiState
import javax.inject.Inject

@HiltViewModel
class LanguageViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val localizationRepository: LocalizationRepository,
) : BaseViewModel<LanguageUiState>(LanguageUiState("", emptyList())) {

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // This collection never completes on its own, so the coroutine runs until
            // `viewModelScope` is cancelled. A null language is stored as "".
            accountRepository.currentLanguage
                .collect { language ->
                    _uiState.updateState {
                        copy(language = language ?: "")
                    }
                }
        }
    }
}
