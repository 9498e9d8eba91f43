/*
 * Holds one banner as decoded from a JSON response with kotlinx.serialization, with per-language
 * title and button text, link data, a league id and plan ids.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerResponse(
    val bannerId: Int,
    @SerialName("card_type") val cardType: String,
    @SerialName("link_type") val linkType: String?,
    @SerialName("link_value") val linkValue: String?,
    val titleEn: String?,
    val titleIndo: String?,
    val titleCn: String?,
    val titleMy: String?,
    val titleTh: String?,
    val imgUrl: String,
    val subtitle: String?,
    val ctaButtonTitleEn: String?,
    val ctaButtonTitleIndo: String?,
    val ctaButtonTitleMy: String?,
    val ctaButtonTitleCn: String?,
    val ctaButtonTitleTh: String?,
    @SerialName("gameleagueId") val gameLeagueId: Int?,
    @SerialName("allows_plan_ids") val allowPlanIds: List<Int>?
)
