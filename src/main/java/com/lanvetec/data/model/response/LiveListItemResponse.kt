package com.lanvetec.data.model.response

import com.lanvetec.data.model.response.game.ParticipantInfoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One live match in the live list; LiveMatch is its domain form.
 */
@Serializable
data class LiveListItemResponse(
    val liveId: Int,
    @SerialName("gameleagueid") val gameLeagueId: Int?,
    val gameLeagueNameEn: String?,
    val liveTitleEn: String?,
    @SerialName("match_datetime") val matchDatetime: String?,
    @SerialName("imgurl_default") val imgUrlDefault: String?,
    @SerialName("leaguage_logo_url") val leagueLogoUrl: String?,
    val cardType: String?,
    @SerialName("isExclusive") val exclusive: Boolean?,
    @SerialName("participant_info") val participantInfo: ParticipantInfoResponse?,
)
