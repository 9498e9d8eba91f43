/*
 * Deserializes two lists from one response, live games and live leagues, and either list may be
 * null.
 */
package com.lanvetec.data.model.response.home

import com.lanvetec.data.model.response.LiveLeagueResponse
import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only liveLeagues is renamed, reading the key spelled liveLeuages, while lstLive uses its
 * property name as its key.
 */
@Serializable
data class HomeLiveContentListResponse(
    val lstLive: List<GameInfoResponse>?,

    @SerialName("liveLeuages")
    val liveLeagues: List<LiveLeagueResponse>?,
)
