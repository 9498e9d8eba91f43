/*
 * Keeps a nullable pending code that lives as long as the view model and is not exposed as
 * observable state.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AccountRepository
import javax.inject.Inject

@HiltViewModel
class TvLoginViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * A plain mutable property, so collectors are not notified when it changes.
     */
    var pendingCode: String? = null
}
