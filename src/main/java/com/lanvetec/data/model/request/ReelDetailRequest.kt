/*
 * Serializable request naming a reel, its league and country code, with page and page-size fields
 * for paging.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelDetailRequest(
    @SerialName("gameLeuageID")
    val gameLeagueId: String,
    @SerialName("reelId")
    val id: String,
    @SerialName("countrycode")
    val countryCode: String,
    val page: Int,
    @SerialName("pagesize")
    val pageSize: Int
)
