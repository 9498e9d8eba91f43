/*
 * Decodes a live match's stream details from JSON, mapping snake_case keys to properties.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so callers must handle null values.
 */
@Serializable
data class LiveMatchResponse(
    @SerialName("video_id") val videoId: String?,
    @SerialName("play_back_token") val playBackToken: String?,
    @SerialName("play_back_token_dvr") val playBackTokenDvr: String?,
    @SerialName("play_back_url") val playBackUrl: String?,
    @SerialName("rtmp_url") val rtmpUrl: String?,
    @SerialName("is_drm") val isDrm: Boolean?
)
