/*
 * Models entries as either a dated schedule item or a month label; both pass a month label to the
 * base, so labelOfMonth reads it from either subtype.
 */
package com.lanvetec.presentation.model

sealed class LongPressedScheduleUiModel(
    val labelOfMonth: String
) {
    /**
     * labelOfMonth comes from monthLabel, not month or monthFullName.
     */
    data class Schedule(
        val dayOfWeek: String,
        val day: Int,
        val month: String,
        val year: String,
        val monthIndex: Int,
        val isEnabled: Boolean,
        val monthLabel: String,
        val monthFullName: String,
        val dayOfWeekFullName: String
    ) : LongPressedScheduleUiModel(
        labelOfMonth = monthLabel
    )

    /**
     * labelOfMonth always equals label here.
     */
    data class MonthLabel(
        val label: String
    ) : LongPressedScheduleUiModel(
        labelOfMonth = label
    )
}
