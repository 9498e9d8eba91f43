/*
 * Same grouping as GameLeagueUiModel, but its matches are LiveGameUiModel items.
 */
package com.lanvetec.presentation.model.games

data class LiveGameLeagueUiModel(
    val title: String,
    val leagueId: Int,
    val matches: List<LiveGameUiModel>
)
