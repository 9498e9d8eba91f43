/*
 * Groups a league's matches under the league's title and id.
 */
package com.lanvetec.presentation.model.games

data class GameLeagueUiModel(
    val title: String,
    val leagueId: Int,
    val matches: List<GamesUiModel>,
)
