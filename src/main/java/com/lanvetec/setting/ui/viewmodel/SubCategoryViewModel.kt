/*
 * Filters the help center subcategories of one category as the user types, and refreshes the help
 * center data once at creation. The query pipeline and the refresh are started independently.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AccountRepository
import settingui.SubCategoryUiState
import javax.inject.Inject

@HiltViewModel
class SubCategoryViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SubCategoryUiState>(SubCategoryUiState()) {

    /**
     * This is null if the navigation argument is absent, and it is then treated as category 0 in
     * searches.
     */
    val categoryId = savedStateHandle.get<Int>("categoryId")
    val searchQuery = MutableStateFlow("")

    init {
        // Debounce search queries and filter the subCategories
        searchQuery
            .debounce(300)
            .distinctUntilChanged()
            .onEach { query ->
                val subCategories = accountRepository.filterSubCategories(query, id = categoryId ?: 0)
                // The debounce waits 300 ms after the last keystroke, and an unchanged query after
                // the pause triggers no new filter. The initial "" also runs once.
                mutableState.update { it.copy(subCategories = subCategories) }
            }
            .launchIn(viewModelScope)

        //initial data
        viewModelScope.launch(Dispatchers.IO) {
            // This runs concurrently with the query pipeline, so the first filter can run before
            // this refresh finishes.
            accountRepository.refreshHelpCenter()
        }
    }
}
