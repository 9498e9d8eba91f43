package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * One reel's playable detail; ReelVideoUIModel is its presentation form.
 */
@Serializable
data class ReelDetailInfoResponse(
    val reelId: Int,
    val description: String?,
    val hashTags: String?,
    val brightcoveVideoId: String?,
    val adConfigId: String?,
    val leagueImageUrl: String?,
)
