/*
 * Groups a league round's id and name with its list of games.
 */
package com.lanvetec.domain.model.search

import com.lanvetec.domain.model.game.Game

data class LeagueRound(
    val roundId: Int,
    val name: String,
    val lstVod: List<Game>
)
