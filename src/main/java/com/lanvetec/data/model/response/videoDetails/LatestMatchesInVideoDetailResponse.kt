/*
 * Carries two titled lists of GameInfoResponse entries decoded from JSON: latest matches and
 * explore more.
 */
package com.lanvetec.data.model.response.videoDetails

import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only exploreMore may be null; the first two keys are remapped by SerialName, while the rest use
 * property names.
 */
@Serializable
data class LatestMatchesInVideoDetailResponse(
    @SerialName("latestmatchname")
    val latestMatchName: String,
    @SerialName("lstLastestmatch")
    val lstLastestMatch: List<GameInfoResponse>,
    val exploreMore: String?,
    val lstExploreMore: List<GameInfoResponse>
)
