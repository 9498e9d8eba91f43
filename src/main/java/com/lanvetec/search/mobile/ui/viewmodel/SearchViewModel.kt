/*
 * Runs text searches for the search screen and streams subscription, purchases and localization
 * into mutableState from IO coroutines started at creation. search either clears the results for a
 * blank query or cancels the running search job and starts a new one, so job refers to the latest
 * request. Results and the loading flag are written together through atomic update calls.
 */
package com.lanvetec.search.mobile.ui.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import billing.BillingClientWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.LocalizationRepository
import repository.SearchRepository
import task.PendingJob
import uistate.SearchUiState
import user.AccountRepository
import user.SubscriptionRepository

class SearchViewModel(
    val searchRepository: SearchRepository,
    val subscriptionRepository: SubscriptionRepository,
    accountRepository: AccountRepository,
    val localizationRepository: LocalizationRepository,
    val billingClientWrapper: BillingClientWrapper
) : BaseViewModel<SearchUiState>(SearchUiState()) {

    /**
     * Latest search coroutine, kept so that a blank or a new query can cancel it.
     */
    var job: PendingJob? = null
    val uiState = accountRepository.observeAccounts().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )
    /**
     * While false, non-blank queries are ignored and state is left unchanged; page is sent with
     * every search request.
     */
    var isSearchEnabled: Boolean = true
    var page: Int = 1

    init {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionRepository.observeSubscription().collect { subscription ->
                mutableState.update { it.copy(subscription = subscription) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            billingClientWrapper.observePurchases().collect { purchases ->
                mutableState.update { it.copy(purchases = purchases) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            localizationRepository.getLocalization().collect { localization ->
                mutableState.update { it.copy(localization = localization) }
            }
        }
    }

    override fun release() {
        job = null
    }

    fun search(query: String) {
        // A blank query clears the previous results instead of searching.
        if (query.trim().isEmpty()) {
            job?.cancel()
            mutableState.update {
                it.copy(
                    query = "",
                    isLoading = false,
                    isLoadingMore = false,
                    searchResults = emptyList()
                )
            }
            return
        }
        if (isSearchEnabled) {
            // isLoading is turned on before the request starts and cleared in the same update that
            // stores the results.
            mutableState.update { it.copy(isLoading = true) }
            // A new search cancels the one in flight, so only the latest query's results are shown.
            job?.cancel()
            job = viewModelScope.launch(Dispatchers.IO) {
                val results = searchRepository.search(query, page)
                // Setting isLoading and searchResults in one update means the screen never sees
                // new results with the spinner still on.
                mutableState.update { it.copy(isLoading = false, searchResults = results) }
            }
        }
    }
}
