/*
 * Converts a domain ScheduleModel into the long-press and normal UI models or a LocalDate, and
 * rebuilds a ScheduleModel from a LocalDate or from a space-separated date string. Both rebuild
 * paths fill in the full month and weekday names through the two private lookups at the end, which
 * return an empty string for anything they do not recognise.
 */
package com.lanvetec.presentation.model

import com.lanvetec.domain.model.ScheduleModel

import java.time.LocalDate

fun ScheduleModel.toLongPressUiModel(): LongPressedScheduleUiModel =
    LongPressedScheduleUiModel.Schedule(
        dayOfWeek = dayOfWeek,
        day = day,
        month = month,
        year = year,
        monthIndex = monthIndex,
        isEnabled = isEnabled,
        monthLabel = monthLabel,
        monthFullName = monthFullName,
        dayOfWeekFullName = dayOfWeekFullName
    )

fun ScheduleModel.toNormalUiModel(): NormalScheduleUiModel =
    NormalScheduleUiModel(
        date = ScheduleDateKey(
            dayOfWeek = dayOfWeek,
            day = day,
            month = month,
            monthByIndex = monthIndex,
            year = year,
        ),
        monthIndex = monthIndex,
        isEnabled = isEnabled
    )

/**
 * The year must parse as an integer and monthIndex with day must form a real date, or toInt or
 * LocalDate.of throws.
 */
fun ScheduleModel.toLocalDate(): LocalDate =
    LocalDate.of(year.toInt(), monthIndex, day)

fun LocalDate.toScheduleModel(): ScheduleModel {
    // Always marks the result as today and disabled, whatever the date. Month and monthLabel take
    // the upper-case enum name, such as MARCH, and a weekday such as MONDAY is cut to MON before
    // the lookup.
    return ScheduleModel(
        dayOfWeek = dayOfWeek.toString(),
        day = dayOfMonth,
        month = month.toString(),
        year = year.toString(),
        monthIndex = monthValue,
        isEnabled = false,
        monthLabel = month.toString(),
        isToday = true,
        monthFullName = monthValue.getFullMonthName(),
        dayOfWeekFullName = dayOfWeek.toString().take(3).convertAbbreviatedDayToFull()
    )
}

// Space-separated input: element 1 is the day of week, element 2 is "year-month-day".
fun String.toScheduleModel(isEnabled: Boolean): ScheduleModel {
    val posDayOfWeek = 1
    // Index 2 is used twice: as the date element of the space split and as the day part of the
    // dash split.
    val posDayOfMonth = 2
    val posMonth = 1
    val posYear = 0

    val elements = split(" ")
    val dayOfWeek = elements[posDayOfWeek]
    val yearMonthDay = elements[posDayOfMonth].split("-")
    val year = yearMonthDay[posYear]
    val monthStr = yearMonthDay[posMonth]
    val dayOfMonth = yearMonthDay[posDayOfMonth]
    // For an element 2 of "<year>-3-5", this gives monthIndex 3 and dayOfMonthIndex 5. Non-numeric
    // parts throw NumberFormatException.
    val monthIndex = monthStr.toInt()
    val dayOfMonthIndex = dayOfMonth.toInt()

    // Month is compared as a number, so "03" matches March, while year is compared as text.
    val isToday = dayOfMonth.toInt() == LocalDate.now().dayOfMonth &&
            monthStr.toInt() == LocalDate.now().monthValue &&
            year == LocalDate.now().year.toString()

    return ScheduleModel(
        dayOfWeek = dayOfWeek,
        day = dayOfMonthIndex,
        monthLabel = monthStr,
        month = monthStr,
        year = year,
        isToday = isToday,
        isEnabled = isEnabled,
        monthFullName = monthIndex.getFullMonthName(),
        monthIndex = monthIndex,
        dayOfWeekFullName = dayOfWeek.convertAbbreviatedDayToFull()
    )
}

/**
 * Any value outside 1 to 12 gives an empty string.
 */
private fun Int.getFullMonthName(): String {
    return when (this) {
        1 -> "January"
        2 -> "February"
        3 -> "March"
        4 -> "April"
        5 -> "May"
        6 -> "June"
        7 -> "July"
        8 -> "August"
        9 -> "September"
        10 -> "October"
        11 -> "November"
        12 -> "December"
        else -> ""
    }
}

/**
 * Matching ignores case but needs exactly three letters, so "Monday" gives an empty string.
 */
private fun String.convertAbbreviatedDayToFull(): String {
    return when (this.lowercase()) {
        "mon" -> "Monday"
        "tue" -> "Tuesday"
        "wed" -> "Wednesday"
        "thu" -> "Thursday"
        "fri" -> "Friday"
        "sat" -> "Saturday"
        "sun" -> "Sunday"
        else -> ""
    }
}
