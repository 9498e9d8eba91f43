/*
 * Identifies a calendar date by weekday, day, month name or index, and year.
 */
package com.lanvetec.presentation.model

data class ScheduleDateKey(
    val dayOfWeek: String,
    val day: Int,
    val month: String,
    val monthByIndex: Int,
    val year: String,
)
