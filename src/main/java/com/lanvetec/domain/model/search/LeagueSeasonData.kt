/*
 * Immutable record of a league season's ids, name, video count and image.
 */
package com.lanvetec.domain.model.search

data class LeagueSeasonData(
    val id: Int,
    val sportCategoryId: Int,
    val leagueCategoryId: Int,
    val gameYearId: Int,
    val name: String,
    val videoCount: Int,
    val imageUrl: String
)
