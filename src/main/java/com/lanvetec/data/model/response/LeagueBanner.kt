package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A league's banner inside a sport category.
 */
@Serializable
data class LeagueBanner(
    @SerialName("gameleagueid") val gameLeagueId: Int?,
    @SerialName("imgurl") val imgUrl: String?,
    val titleEn: String?,
)
