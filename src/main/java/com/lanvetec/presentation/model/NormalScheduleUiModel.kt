package com.lanvetec.presentation.model

/**
 * One day of the calendar strip.
 */
data class NormalScheduleUiModel(
    val date: ScheduleDateKey,
    val monthIndex: Int,
    val isEnabled: Boolean
)
