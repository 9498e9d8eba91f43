package com.lanvetec.domain.model

/**
 * A finished match in a round's rail.
 */
data class MatchRailCardUiModel(
    val id: Int,
    val leagueId: Int,
    val title: String,
    val thumbnail: String,
    val date: String,
    val duration: String,
    val isPremium: Boolean,
    val style: MatchCardStyle = MatchCardStyle.ROW
)
