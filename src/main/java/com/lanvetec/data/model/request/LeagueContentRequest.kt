/*
 * Describes one page of league content for a sport category and an optional country;
 * kotlinx.serialization writes each property under the lowercase key in its @SerialName.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class LeagueContentRequest(
    @SerialName("gamecategoryid")
    val sportCategoryId: Int,
    @SerialName("page")
    val page: Int,
    @SerialName("pagesize")
    val pageSize: Int,
    @SerialName("countrycode")
    val countryCode: String?
)
