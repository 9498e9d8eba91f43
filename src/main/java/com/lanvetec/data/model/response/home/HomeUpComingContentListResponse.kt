/*
 * Deserializes upcoming games as a list that may be null, under the serialized key
 * lstUpcomingLive.
 */
package com.lanvetec.data.model.response.home

import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.Serializable

@Serializable
data class HomeUpComingContentListResponse(
    val lstUpcomingLive: List<GameInfoResponse>?,
)
