/*
 * Describes one league season entry by its category and year ids, name, video count and image URL.
 */
package com.lanvetec.presentation.model

data class LeagueSeasonDataUiModel(
    val id: Int,
    val sportCategoryId: Int,
    val leagueCategoryId: Int,
    val gameYearId: Int,
    val name: String,
    val videoCount: Int,
    val imageUrl: String,
)
