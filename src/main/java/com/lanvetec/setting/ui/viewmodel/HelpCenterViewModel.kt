/*
 * Searches the help center as the user types and stores the matching articles in the screen state.
 * The UI writes to `searchQuery`, and the init pipeline reacts for the lifetime of
 * `viewModelScope`.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import repository.AccountRepository
import settingui.HelpCenterUiState
import javax.inject.Inject

@HiltViewModel
@OptIn(FlowPreview::class)
class HelpCenterViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : BaseViewModel<HelpCenterUiState>(HelpCenterUiState()) {

    /**
     * Starts as "", so once the 300 ms debounce passes after creation, a search with an empty
     * query runs.
     */
    val searchQuery = MutableStateFlow("")

    init {
        // Debounce search queries before searching the help center
        searchQuery
            .debounce(300)
            .distinctUntilChanged()
            .onEach { query ->
                val articles = accountRepository.searchHelpCenter(query)
                // For example, typing "a" and pausing, then typing "ab" and deleting back to "a"
                // within 300 ms, is dropped by `distinctUntilChanged`, and no repeat search runs.
                mutableState.update { it.copy(articles = articles) }
            }
            .launchIn(viewModelScope)
    }
}
