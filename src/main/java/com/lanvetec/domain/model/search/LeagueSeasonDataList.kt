/*
 * One page of league season results, with page size, page number and total count.
 */
package com.lanvetec.domain.model.search

data class LeagueSeasonDataList(
    val pageSize: Int,
    val totalCount: Int,
    val page: Int,
    val lstLeagueSeasonData: List<LeagueSeasonData>
)
