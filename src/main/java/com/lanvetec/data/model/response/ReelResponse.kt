package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * One reel of a reel list; Reels is its domain form.
 */
@Serializable
data class ReelResponse(
    val reelId: Int,
    val gameTitle: String?,
    val gameLeagueId: Int?,
    val gameLeague: String?,
    val thumbNail: String?,
    val hashTags: String?,
    val url: String?,
)
