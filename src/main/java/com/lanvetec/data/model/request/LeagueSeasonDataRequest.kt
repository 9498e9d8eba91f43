/*
 * Serializable request for one page of a league season's data, where renamed keys use lowercase
 * SerialName values while page and pageSize keep their Kotlin property names.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeagueSeasonDataRequest(
    @SerialName("gamecategoryid")
    val sportCategoryId: Int,
    @SerialName("gameleagueid")
    val leagueCategoryId: Int,
    @SerialName("gameyearid")
    val seasonId: Int,
    val page: Int,
    val pageSize: Int,
    @SerialName("countrycode")
    val countryCode: String
)
