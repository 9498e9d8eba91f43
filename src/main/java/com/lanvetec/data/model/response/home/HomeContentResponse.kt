/*
 * Decodes the home screen payload with kotlinx.serialization, pairing section titles such as
 * liveNow with lists of games, reels and leagues, each of which may be null.
 */
package com.lanvetec.data.model.response.home

import com.lanvetec.data.model.response.LiveLeagueResponse
import com.lanvetec.data.model.response.game.GameInfoResponse
import com.lanvetec.data.model.response.game.LeagueResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeContentResponse(
    @SerialName("livenow") val liveNow: String?,
    val lstLive: List<GameInfoResponse>?,
    @SerialName("upcominglive") val upcomingLive: String?,
    val lstUpcomingLive: List<GameInfoResponse>?,
    @SerialName("realname") val realName : String?,
    val getReelLists: List<HomeReelResponse>?,
    @SerialName("latestmatchname") val latestMatchName : String?,
    @SerialName("lstLastestMatch") val lstLatestMatch: List<GameInfoResponse>?,
    @SerialName("gameLeuages") val gameLeagues : List<LeagueResponse>?,
    @SerialName("liveLeuages") val liveLeagues : List<LiveLeagueResponse>?
)
