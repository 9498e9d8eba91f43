package com.lanvetec.data.model.response

import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.Serializable

/**
 * One search hit: the match's card data; MatchData is its domain form.
 */
@Serializable
data class MatchDataResponse(
    val game: GameInfoResponse,
)
