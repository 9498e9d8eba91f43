/*
 * Decodes a standalone list of latest matches.
 */
package com.lanvetec.data.model.response.home

import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key "lstLastestmatch" differs in case from HomeContentResponse's key, and key matching is
 * case-sensitive by default.
 */
@Serializable
data class HomeLatestMatchListResponse(
    @SerialName("lstLastestmatch") val lstLatestMatch: List<GameInfoResponse>?,
)
