/*
 * Holds the category, league, season and country values of one request.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * leagueCategoryId serializes as gameleagueid, like leagueId in LeagueRoundVodDetailRequest.
 */
@Serializable
data class LeagueRoundsRequest(
    @SerialName("gamecategoryid") val sportCategoryId: Int,
    @SerialName("gameleagueid") val leagueCategoryId: Int,
    @SerialName("gameseasonid") val seasonId: Int,
    @SerialName("countrycode") val countryCode: String
)
