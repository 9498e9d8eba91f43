/*
 * Binds a default CreatePasswordUiState to BaseViewModel and keeps a preferences repository,
 * adding no members.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import ti.PreferencesRepository
import to.CreatePasswordUiState
import wo.BaseViewModel

class CreatePasswordViewModel(
    private val repository: PreferencesRepository,
) : BaseViewModel<CreatePasswordUiState>(CreatePasswordUiState()) {


}
