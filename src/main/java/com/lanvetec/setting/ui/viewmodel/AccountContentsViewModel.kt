/*
 * Loads the terms and the privacy policy once, when the view model is created, and publishes both
 * together in the screen state. Until that finishes, the state holds placeholder models built from
 * empty strings.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.lanvetec.domain.model.PrivacyPolicy
import com.lanvetec.domain.model.TermsAndConditions
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AccountRepository
import settingui.AccountContentsUiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AccountContentsViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : BaseViewModel<AccountContentsUiState>(
    AccountContentsUiState(TermsAndConditions("", "", ""), PrivacyPolicy("", "", ""))
) {
    init {
        // Both fetches run one after the other, and the state is updated once with both results.
        // This means the UI never shows new terms next to a placeholder policy.
        viewModelScope.launch(Dispatchers.IO) {
            val terms = accountRepository.getTermsAndConditions()
            val privacy = accountRepository.getPrivacyPolicy()
            mutableState.update { it.copy(termsAndConditions = terms, privacyPolicy = privacy) }
        }
    }
}
