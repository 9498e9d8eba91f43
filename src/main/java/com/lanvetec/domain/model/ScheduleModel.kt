package com.lanvetec.domain.model

/**
 * One day of the schedule calendar; month, year and the labels are kept as strings.
 */
data class ScheduleModel(
    val dayOfWeek: String,
    val day: Int,
    val month: String,
    val year: String,
    val monthIndex: Int,
    val isEnabled: Boolean,
    val monthLabel: String,
    val isToday: Boolean,
    val monthFullName: String,
    val dayOfWeekFullName: String
)
