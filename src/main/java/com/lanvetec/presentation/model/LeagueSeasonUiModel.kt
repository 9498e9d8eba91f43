/*
 * Holds a season option's id and name, with a flag for whether it is selected.
 */
package com.lanvetec.presentation.model

data class LeagueSeasonUiModel(
    val id: Int,
    val name: String,
    val isSelected: Boolean,
)
