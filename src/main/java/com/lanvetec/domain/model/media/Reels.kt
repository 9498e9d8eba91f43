/*
 * Describes one reel as read-only data, with all its hashtags kept in one string.
 */
package com.lanvetec.domain.model.media

data class Reels(
    val id: Int,
    val gameTitle: String,
    val leagueId: Int = 0,
    val gameLeague: String,
    val thumbNail: String,
    val hashTags: String,
    val url: String
)
