/*
 * Pairs one date string with the list of schedule contents filed under it.
 */
package com.lanvetec.domain.model.schedule

data class CalendarSchedule(
    val date: String,
    val contents: List<ScheduleContent>
)
