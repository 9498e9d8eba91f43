/*
 * Holds one day's title, date labels and its list of brief entries.
 */
package com.lanvetec.presentation.model

data class ScheduleBriefUiModel(
    val title: String,
    val date: String,
    val dayOfWeek: String,
    val dayOfWeekFullName: String,
    val contents: List<ScheduleBriefModel>,
)
