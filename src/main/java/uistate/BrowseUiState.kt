/*
 * Browse screen state: sport categories and localized strings, both empty by default.
 */
package uistate

import com.lanvetec.domain.model.search.BrowseSportCatUiModel
import lq.Localization

data class BrowseUiState(
    val sportCategories: List<BrowseSportCatUiModel> = emptyList(),
    val localization: Localization = Localization(),
)
