/*
 * Holds one schedule entry decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * onto Kotlin properties. League names, match titles and vod types each arrive in five language
 * variants, en, cn, th, my and id, as separate nullable fields.
 */
package com.lanvetec.data.model.response

import com.lanvetec.data.model.response.game.ParticipantInfoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because no property has a default value, every key must be present under the default Json
 * settings, even for nullable properties whose value may be null. isSeasonPass has no SerialName,
 * so it is read from the key isSeasonPass itself. Non-null fields such as cardType or matchDate
 * make decoding fail when their value is null.
 */
@Serializable
data class ScheduleResponse(
    val id: Int,
    @SerialName("game_type_id") val gameTypeId: Int,
    @SerialName("league_id") val leagueId: Int,
    @SerialName("league_logo") val leagueLogo: String?,
    @SerialName("game_type_logo") val gameTypeLogo: String?,

    @SerialName("league_name_en") val leagueNameEn: String?,
    @SerialName("league_name_cn") val leagueNameCn: String?,
    @SerialName("league_name_th") val leagueNameTh: String?,
    @SerialName("league_name_my") val leagueNameMy: String?,
    @SerialName("league_name_id") val leagueNameId: String?,

    @SerialName("match_title_en") val matchTitleEn: String?,
    @SerialName("match_title_cn") val matchTitleCn: String?,
    @SerialName("match_title_th") val matchTitleTh: String?,
    @SerialName("match_title_my") val matchTitleMy: String?,
    @SerialName("match_title_id") val matchTitleId: String?,

    @SerialName("match_logo") val matchLogo: String?,
    @SerialName("match_time") val matchTime: String?,
    @SerialName("is_exclusive") val isExclusive: Boolean,
    @SerialName("match_type") val matchType: String?,

    @SerialName("vod_type_en") val vodTypeEn: String?,
    @SerialName("vod_type_cn") val vodTypeCn: String?,
    @SerialName("vod_type_my") val vodTypeMy: String?,
    @SerialName("vod_type_id") val vodTypeId: String?,
    @SerialName("vod_type_th") val vodTypeTh: String?,

    @SerialName("is_on_air") val isOnAir: Boolean,
    @SerialName("card_type") val cardType: String,
    @SerialName("participant_info") val participantInfo: ParticipantInfoResponse?,
    @SerialName("detail_id") val detailId: Int,

    @SerialName("match_date") val matchDate: String,
    @SerialName("is_notified") val isNotified: Boolean,
    @SerialName("check_match_date") val checkMatchDate: String,

    val isSeasonPass: Boolean?,
    @SerialName("allow_plan_ids") val allowPlanIds: List<Int>?
)
