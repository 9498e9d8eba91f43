/*
 * Loads favourites once at creation on the IO dispatcher and puts them in FavouriteUiState, which
 * starts as an empty list. A failure is reported with its localized message, and the list stays
 * empty.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ti.FavouriteRepository
import ti.SettingsRepository
import to.FavouriteUiState
import wo.BaseViewModel
import xo.ErrorReporter

class FavouriteViewModel(
    private val favouriteRepository: FavouriteRepository,
    private val settingsRepository: SettingsRepository
) : BaseViewModel<FavouriteUiState>(FavouriteUiState(emptyList())) {

    init {
        viewModelScope.launch(Dispatchers.IO) { loadFavourites() }
    }

    private suspend fun loadFavourites() {
        // Runs as a single call, not an observed flow, so later repository changes are not picked
        // up.
        when (val result = favouriteRepository.getFavourites()) {
            is f8.Success -> updateState { copy(favourites = result.value) }
            is f8.Failure -> ErrorReporter.report(result.error.localizedMessage.orEmpty())
        }
    }

}
