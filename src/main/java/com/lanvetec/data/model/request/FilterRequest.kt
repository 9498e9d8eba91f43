/*
 * Serializes a user's paged, sorted filter query, with the game type and filter IDs sent as
 * strings.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userId, page and pageSize keep their Kotlin names as JSON keys.
 */
@Serializable
data class FilterRequest(
    val userId: Int,
    @SerialName("game_type_id") val gameTypeId: String,
    @SerialName("filterid") val filterId: String,
    @SerialName("filtername") val filterName: String,
    @SerialName("sortby") val sortBy: String,
    @SerialName("isdesc") val isDesc: Boolean,
    val page: Int,
    val pageSize: Int
)
