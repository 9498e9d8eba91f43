/*
 * Bundles the category, league, season, round, year and country identifiers with page and rows
 * paging values for one request.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeagueRoundVodDetailRequest(
    @SerialName("gamecategoryid") val sportCategoryId: Int,
    @SerialName("gameleagueid") val leagueId: Int,
    @SerialName("gameseasonid") val seasonId: Int,
    @SerialName("gameroundid") val roundId: Int,
    @SerialName("gameyearid") val yearId: Int,
    @SerialName("countrycode") val countryCode: String,
    @SerialName("page") val page: Int,
    @SerialName("rows") val rows: Int
)
