/*
 * Playback details for a live video: tokens, URLs and whether DRM applies.
 */
package com.lanvetec.domain.model.search

data class LiveMatchData(
    val videoId: String,
    val playBackToken: String,
    val playBackTokenDvr: String,
    val playBackUrl: String,
    val rtmpUrl: String,
    val isDrm: Boolean
)
