package com.lanvetec.domain.model.upcoming

/**
 * A match still to come in a round's list.
 */
data class UpcomingCardUiModel(
    val id: Int,
    val leagueId: Int,
    val title: String,
    val thumbnail: String,
    val matchDateTime: String,
    val isPremium: Boolean,
    val style: UpcomingCardStyle = UpcomingCardStyle.ROW
)
