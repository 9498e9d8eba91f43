/*
 * Holds one decoded page of search results, reading the JSON key list into matches alongside
 * nullable paging counts.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultResponse(
    val currentPage: Int?,
    @SerialName("list")
    val matches: List<MatchDataResponse>,
    val pageSize: Int?,
    val totalCount: Int?
)
