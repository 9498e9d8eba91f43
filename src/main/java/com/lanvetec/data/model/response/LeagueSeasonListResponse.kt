package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * One page of a sport's league seasons.
 */
@Serializable
data class LeagueSeasonListResponse(
    val currentPage: Int,
    val pageSize: Int,
    val totalCount: Int,
    val data: List<LeagueSeasonDataResponse>
)
