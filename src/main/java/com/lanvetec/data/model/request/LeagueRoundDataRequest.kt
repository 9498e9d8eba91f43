/*
 * Identifies one league round by sport, league, season, round, year and country, serialized under
 * the lowercase keys given in each @SerialName.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every property here is non-null with no default, countryCode included, so decoding input that
 * lacks any of these keys fails.
 */
@Serializable
data class LeagueRoundDataRequest(
    @SerialName("gamecategoryid")
    val sportCategoryId: Int,
    @SerialName("gameleagueid")
    val leagueCategoryId: Int,
    @SerialName("gameseasonid")
    val seasonId: Int,
    @SerialName("gameroundid")
    val roundId: Int,
    @SerialName("countrycode")
    val countryCode: String,
    @SerialName("gameyearid")
    val gameYearId: Int
)
