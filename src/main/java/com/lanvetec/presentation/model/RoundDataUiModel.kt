/*
 * Groups a round's id and name with its list of game UI models.
 */
package com.lanvetec.presentation.model

import com.lanvetec.presentation.model.games.GamesUiModel

data class RoundDataUiModel(
    val id : Int,
    val name : String,
    val lstMatch : List<GamesUiModel>
)
