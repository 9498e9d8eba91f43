/*
 * Holds the browse screen's state: sport categories are fetched once on an IO coroutine at
 * creation, and every localization emission is copied into mutableState through atomic update
 * calls. uiState re-emits that state whenever either mutableState or the localization flow emits,
 * runs only while collected, and starts from a default BrowseUiState.
 */
package com.lanvetec.search.mobile.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import data.BrowseDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentClient
import repository.LocalizationRepository
import uistate.BrowseUiState

class BrowseViewModel(
    val dataSource: BrowseDataSource,
    val billingClientWrapper: PaymentClient,
    localizationRepository: LocalizationRepository
) : BaseViewModel<BrowseUiState>(BrowseUiState()) {

    // Screen state re-emitted whenever the localization changes.
    val uiState =
        combine(mutableState, localizationRepository.getLocalization()) { state, _ ->
            state
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            BrowseUiState()
        )

    init {
        // Fetches off the main thread; update replaces only sportCategories in one atomic step, so
        // a localization update racing with it is kept.
        viewModelScope.launch(Dispatchers.IO) {
            val categories = dataSource.getSportCategories()
            mutableState.update { it.copy(sportCategories = categories) }
        }

        localizationRepository.getLocalization()
            .onEach { localization ->
                mutableState.update { it.copy(localization = localization) }
            }
            .launchIn(viewModelScope)
    }
}
