/*
 * Deserializes a league as an optional name plus its games, read from JSON keys spelled
 * differently from the property names.
 */
package com.lanvetec.data.model.response.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeagueResponse(
    @SerialName("gameLeuageName")
    val gameLeagueName: String?,
    @SerialName("lstvodList")
    val lstVodList: List<GameInfoResponse>
)
