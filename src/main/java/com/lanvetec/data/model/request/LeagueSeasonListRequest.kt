/*
 * Serializable request for a page of a league's seasons, with no season id, where pageSize
 * serializes as lowercase pagesize.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeagueSeasonListRequest(
    @SerialName("gamecategoryid")
    val sportCategoryId: Int,
    @SerialName("gameleagueid")
    val leagueCategoryId: Int,
    val page: Int,
    @SerialName("pagesize")
    val pageSize: Int,
    @SerialName("countrycode")
    val countryCode: String
)
