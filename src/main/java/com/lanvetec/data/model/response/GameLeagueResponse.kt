/*
 * Holds a league name and its list of game entries, decoded from JSON.
 */
package com.lanvetec.data.model.response

import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * gameLeuageName may be null, but lstvodList must be an array.
 */
@Serializable
data class GameLeagueResponse(
    @SerialName("gameLeuageName")
    val gameLeagueName: String?,

    @SerialName("lstvodList")
    val lstVodList: List<GameInfoResponse>,
)
