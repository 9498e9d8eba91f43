/*
 * Holds one schedule entry's ids and title, with its date kept both as text and as an integer.
 */
package com.lanvetec.domain.model.schedule

data class ScheduleContent(
    val gameInfoId: Int,
    val gameInfoTypeId: Int,
    val scheduleTitle: String,
    val scheduleDate: String,
    val scheduleDateTime: Int
)
