package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * A reel listed inside a reel's detail.
 */
@Serializable
data class InnerReelDetailResponse(
    val reelId: Int,
    val gameTitle: String?,
    val thumbNail: String?,
    val url: String?,
)
