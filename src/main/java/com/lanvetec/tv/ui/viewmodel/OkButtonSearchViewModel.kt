package com.lanvetec.tv.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import navigation.Navigator
import search.OkButtonSearchUiState

class OkButtonSearchViewModel(
    private val navigator: Navigator,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<OkButtonSearchUiState>(
    OkButtonSearchUiState(emptyList()),
) {

    /**
     * Read once at construction. It is null when the saved state has no such key.
     */
    val selectedCategoryId: String? = savedStateHandle["selectedCategoryId"]

    init {
        viewModelScope.launch {
            loadCategories()
        }
    }

    private suspend fun loadCategories() {

    }

}
