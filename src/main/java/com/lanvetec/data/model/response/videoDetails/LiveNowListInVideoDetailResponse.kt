/*
 * Decodes a live-now title with its list of GameInfoResponse entries, both required and non-null.
 */
package com.lanvetec.data.model.response.videoDetails

import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.Serializable

@Serializable
data class LiveNowListInVideoDetailResponse(
    val livenow: String,
    val lstLive: List<GameInfoResponse>
)
