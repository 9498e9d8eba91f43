/*
 * Immutable filter, sort and paging values; only page and pageSize have no defaults.
 */
package com.lanvetec.domain.model.payload

data class FilterReelPayload(
    val gameTypeId: Int = 0,
    val filterTitle: String = "",
    val sortBy: String = "",
    val isDesc: Boolean = true,
    val page: Int,
    val pageSize: Int
)
