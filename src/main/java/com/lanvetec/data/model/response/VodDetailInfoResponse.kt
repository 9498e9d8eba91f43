/*
 * Decodes one video-on-demand item's detail JSON with kotlinx.serialization into localized titles,
 * game type and league names, playback ids and tokens, access flags, match time, participants and
 * allowed plans. Participant and plan objects decode into their own response types, and the
 * snake_case keys are mapped with @SerialName.
 */
package com.lanvetec.data.model.response

import com.lanvetec.data.model.response.game.ParticipantInfoResponse
import com.lanvetec.data.model.response.game.PlanInfoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key must be present or decoding
 * throws; nullable properties also accept an explicit JSON null.
 */
@Serializable
data class VodDetailInfoResponse(
    val videoId: Int,
    val videoTitleEn: String,
    val videoTitleIndo: String?,
    val videoTitleMy: String?,
    val videoTitleCn: String?,
    val videoTitelTh: String?,
    @SerialName("imgurl_default")
    val imgUrlDefault: String,
    val gameInfoId: Int?,
    val gameTypeId: Int,
    val gameTypeNameEn: String,
    val gameTypeNameIndo: String?,
    val gameTypeNameMy: String?,
    val gameTypeNameCn: String?,
    val gameTypeNameTh: String?,
    val gameLeagueId: Int,
    val gameLeagueNameEn: String,
    val gameLeagueNameIndo: String?,
    val gameLeagueNameMy: String?,
    val gameLeagueNameCn: String?,
    val gameLeagueNameTh: String?,
    val gameLeagueLogo: String?,
    val bcVodId: String,
    val bCplaytoken: String?,
    val isDrm: Boolean?,
    val bcDvrplaytoken: String?,
    val isFree: Boolean?,
    val language: Int?,
    val duration: String?,
    val cardType: String?,
    @SerialName("match_datetime")
    val matchDateTime: String?,
    @SerialName("participant_info")
    val participantInfo: ParticipantInfoResponse?,
    val isSeasonPass: Boolean?,
    @SerialName("allow_plan_ids")
    val allowPlanIds: List<Int>?,
    @SerialName("allow_plan_list")
    val allowPlanList: List<PlanInfoResponse>?
)
