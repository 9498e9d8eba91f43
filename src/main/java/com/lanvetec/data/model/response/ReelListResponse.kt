/*
 * Deserializes a list of reels with page and count fields, all required in the JSON.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ReelListResponse(
    val currentPage: Int,
    val pageSize: Int,
    val totalCount: Int,
    val data: List<ReelResponse>
)
