/*
 * Search screen state: query, two loading flags, results, a subscription flag, pending purchases
 * and localized strings; every field has a default.
 */
package uistate

import com.lanvetec.presentation.model.games.GamesUiModel
import lq.Localization
import lq.PendingPurchase

data class SearchUiState(
    val query: String = "",
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val searchResults: List<GamesUiModel> = emptyList(),
    val subscription: Boolean = false,
    val purchases: List<PendingPurchase> = emptyList(),
    val localization: Localization = Localization(),
)
