/*
 * Fetches the account deletion survey once at creation and copies its title and reasons into the
 * screen state.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AccountRepository
import settingui.DeleteAccountSurveyUiState
import javax.inject.Inject

@HiltViewModel
class DeleteAccountSurveyViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : BaseViewModel<DeleteAccountSurveyUiState>(DeleteAccountSurveyUiState("", false, emptyList())) {

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val survey = accountRepository.getDeleteAccountSurvey()
            // A missing survey, or missing fields, leave "" and an empty list. The flag passed to
            // the initial state is never changed here.
            mutableState.update { it.copy(title = survey?.title.orEmpty(), reasons = survey?.reasons.orEmpty()) }
        }
    }
}
