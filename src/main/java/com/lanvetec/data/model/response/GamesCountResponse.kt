/*
 * Decodes a per-date set of game counts from JSON.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys, so exclusive_count lands in premiumCount.
 */
@Serializable
data class GamesCountResponse(
    val date: String,
    @SerialName("live_game_count") val liveCount: Int,
    @SerialName("high_light_count") val highlightCount: Int,
    @SerialName("exclusive_count") val premiumCount: Int
)
