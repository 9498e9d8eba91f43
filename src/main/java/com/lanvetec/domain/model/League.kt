/*
 * Groups a league's name and numeric id with its games.
 */
package com.lanvetec.domain.model

import com.lanvetec.domain.model.game.Game

data class League(
    val name: String,
    val leagueId : Int,
    val matches : List<Game>
){
}
