/*
 * Holds one game category decoded from JSON with kotlinx.serialization, mapping snake_case keys to
 * properties: an id, five name fields, a logo, a live flag and a list of league banners.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present; the
 * nullable ones accept a JSON null, but league_banner must be an array.
 */
@Serializable
data class GameCategoryWithLiveStatusResponse(
    @SerialName("game_type_id")
    val id: Int?,
    @SerialName("game_type_name_en")
    val nameEn: String?,
    @SerialName("game_type_name_cn")
    val nameCn: String?,
    @SerialName("game_type_name_th")
    val nameTh: String?,
    @SerialName("game_type_name_my")
    val nameMy: String?,
    @SerialName("game_type_name_id")
    val nameId: String?,
    @SerialName("game_type_logo")
    val logo: String?,
    @SerialName("has_live")
    val hasLive: Boolean?,
    @SerialName("league_banner")
    val leagueBanner: List<LeagueBanner>,
)
