package com.lanvetec.domain.model

/**
 * A reel card in a league's list.
 */
data class ReelCardUiModel(
    val id: Int,
    val title: String,
    val leagueId: Int,
    val leagueName: String,
    val thumbnail: String,
    val hashTags: String
)
