/*
 * Serializes one paged, sorted reel query as a flat object.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * page and pageSize have no SerialName, so they are sent under their Kotlin names.
 */
@Serializable
data class FilterReelRequest(
    @SerialName("filtergametypeid") val gameTypeId: Int,
    @SerialName("filtertitle") val filterTitle: String,
    @SerialName("sortby") val sortBy: String,
    @SerialName("isdesc") val isDesc: Boolean,
    val page: Int,
    val pageSize: Int
)
