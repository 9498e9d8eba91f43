/*
 * Checks the schedule screen's calendar window around the current date, the today flag, date
 * selection and match loading. The window runs 30 days on each side of today. Month labels are
 * placed where a month starts, and matches come from the backend.
 */
package com.lanvetec.schedule

import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.viewModel
import com.lanvetec.presentation.model.LongPressedScheduleUiModel
import com.lanvetec.presentation.model.ScheduleMatchUiModel
import com.lanvetec.presentation.model.toScheduleModel
import com.lanvetec.schedule.mobile.ui.viewmodel.ScheduleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ScheduleTest : AppTest() {
    /**
     * Every expectation is computed from this date, so the assertions are relative to whatever day
     * the test runs.
     */
    private val today = LocalDate.now()

    @Test
    fun calendarSpans61DaysWithTheMiddle31Enabled() {
        val state = app.viewModel<ScheduleViewModel>().state.value
        assertEquals(61, state.normal.size)
        assertEquals(today.minusDays(30).dayOfMonth, state.normal.first().date.day)
        assertEquals(today.plusDays(30).dayOfMonth, state.normal.last().date.day)
        // Indices 15 to 45 are enabled. That is 31 days, with today at index 30 and 15 days on
        // each side of it.
        assertEquals((15..45).toList(), state.normal.indices.filter { state.normal[it].isEnabled })
        val labels = state.schedule.filterIsInstance<LongPressedScheduleUiModel.MonthLabel>().map { it.label }
        val firsts = (-30L..30L).map { today.plusDays(it) }.filter { it.dayOfMonth == 1 }
        // One two-digit month label is expected for each first of the month inside the window, in
        // date order.
        assertEquals(firsts.map { it.monthValue.toString().padStart(2, '0') }, labels)
        // The schedule list holds all 61 days plus one entry for each label.
        assertEquals(61 + labels.size, state.schedule.size)
    }

    @Test
    fun todayIsMarkedAsToday() {
        val formatter = DateTimeFormatter.ofPattern("dd EEE yyyy-MM-dd")
        // The parser ignores the first token, so dd only fills that slot. isToday holds for the
        // current date and not for tomorrow.
        assertTrue(today.format(formatter).toScheduleModel(true).isToday)
        assertFalse(today.plusDays(1).format(formatter).toScheduleModel(true).isToday)
    }

    @Test
    fun selectingADateGivesItsIndex() {
        val viewModel = app.viewModel<ScheduleViewModel>()
        viewModel.selectDate(today)
        // Today is at index 30. A date outside the window is still kept as selectedDate but gives
        // index -1.
        assertEquals(30, viewModel.state.value.selectedIndex)
        viewModel.selectDate(today.plusDays(31))
        assertEquals(-1, viewModel.state.value.selectedIndex)
        assertEquals(today.plusDays(31), viewModel.state.value.selectedDate)
    }

    @Test
    fun theEnabledDaysMatchesLoad() {
        val viewModel = app.viewModel<ScheduleViewModel>()
        await { viewModel.state.value.matches.isNotEmpty() }
        val matches = viewModel.state.value.matches.filterIsInstance<ScheduleMatchUiModel.Item>()
        assertEquals(setOf("Lions vs Tigers", "Final round", "Eagles vs Sharks"), matches.map { it.scheduleTitle }.toSet())
        val live = matches.first { it.id == 101 }
        assertEquals(today.dayOfMonth, live.scheduleDate.day)
        assertEquals("Lions", live.homeParticipant?.name)
        assertTrue(live.isPremium)
    }
}
