/*
 * Holds one page of league season entries along with the paging counts that describe it.
 */
package com.lanvetec.presentation.model

data class LeagueSeasonDataListUiModel(
    val pageSize: Int,
    val totalCount: Int,
    val page: Int,
    val lstLeagueSeasonData: List<LeagueSeasonDataUiModel>,
)
