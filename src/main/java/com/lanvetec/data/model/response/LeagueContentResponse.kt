/*
 * Decodes, via kotlinx.serialization, league content: live, upcoming and latest game sections,
 * each a nullable label beside its list, plus reels and league lists.
 */
package com.lanvetec.data.model.response

import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings each key must be present; only
 * liveLeagues may be a null list.
 */
@Serializable
data class LeagueContentResponse(

    @SerialName("livenow")
    val liveNow: String?,
    @SerialName("lstLive")
    val lstLive: List<GameInfoResponse>,

    @SerialName("upcominglive")
    val upcomingLive: String?,
    @SerialName("lstUpcomingLive")
    val lstUpcomingLive: List<GameInfoResponse>,

    @SerialName("realname")
    val realName: String?,
    @SerialName("getReelLists")
    val getReelLists: List<LeagueReelResponse>,

    @SerialName("latestmatchname")
    val latestMatchName: String?,
    @SerialName("lstLastestMatch")
    val lstLatestMatch: List<GameInfoResponse>,

    @SerialName("gameLeuages")
    val gameLeagues: List<GameLeagueResponse>,
    @SerialName("liveLeuages")
    val liveLeagues: List<LiveLeagueResponse>?,
)
