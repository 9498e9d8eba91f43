/*
 * Models the entries of a selectable league category list: either a league or a fixed Today's
 * Specials entry.
 */
package com.lanvetec.presentation.model

sealed class LeagueCategoryUiModel(
    val id: Int,
    val name: String,
    val isSelected: Boolean
) {
    data class League(
        val leagueId: Int,
        val imageUrl: String,
        val leagueName: String,
        val leagueIsSelected: Boolean
    ) : LeagueCategoryUiModel(leagueId, leagueName, leagueIsSelected)

    /**
     * Always uses id 0 and a fixed name; only the selection flag varies.
     */
    data class TodaySpecial(
        val selected: Boolean
    ) : LeagueCategoryUiModel(0, "Today's Specials", selected)
}
