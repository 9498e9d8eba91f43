/*
 * Lists every MatchType entry as a search category and marks the one named by the screen's
 * selectedCategoryId argument.
 */
package com.lanvetec.tv.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.lanvetec.domain.model.MatchType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Navigator
import search.OkButtonSearchUiState
import search.SearchCategory

class OkButtonSearchViewModel(
    private val navigator: Navigator,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<OkButtonSearchUiState>(
    OkButtonSearchUiState(emptyList()),
) {

    /**
     * Read once at creation; null when the screen was opened without it.
     */
    val selectedCategoryId: String? = savedStateHandle["selectedCategoryId"]

    init {
        viewModelScope.launch {
            loadCategories()
        }
    }

    /** The feeds to search, with the one the screen was opened for selected. */
    private suspend fun loadCategories() {
        // Names compare without case, so an argument of "live" marks LIVE, and a missing argument
        // marks none.
        val categories = MatchType.entries.map { SearchCategory(it.name, it.name.equals(selectedCategoryId, ignoreCase = true)) }
        mutableState.update { it.copy(categories = categories) }
    }

}
