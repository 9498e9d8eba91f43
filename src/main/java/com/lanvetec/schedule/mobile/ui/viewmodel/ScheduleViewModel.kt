/*
 * Builds a 61-day calendar strip around today and fills it with matches from the content
 * repository. The constructor fills both views of the calendar at once: long-press models with a
 * month label inserted before each first day, and plain models that later serve as the lookup for
 * matches and for selection. It then starts background loads that fetch matches from today minus
 * 15 to today plus 15 and attach each one to its calendar entry. selectDate maps a picked date
 * back to a position in the plain list.
 */
package com.lanvetec.schedule.mobile.ui.viewmodel

import androidx.lifecycle.viewModelScope
import av.ScheduleAccount
import com.lanvetec.domain.model.ScheduleModel
import com.lanvetec.presentation.model.LongPressedScheduleUiModel
import com.lanvetec.presentation.model.ScheduleMatchUiModel
import com.lanvetec.presentation.model.toLongPressUiModel
import com.lanvetec.presentation.model.toNormalUiModel
import com.lanvetec.presentation.model.toScheduleModel
import cp.LocalizationRepository
import cp.AccountRepositoryImpl
import cq.AccountRepository
import cq.ContentRepository
import cq.AuthRepository
import cq.SubscriptionRepository
import dq.ScheduleClock
import gr.BillingClientWrapper
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ab.ScheduleNavigator
import ls.ScheduleState
import wo.BaseViewModel
import kotlinx.coroutines.Job
import hs.ScheduleRouter
import xo.ErrorReporter

class ScheduleViewModel(
    val navigator: ScheduleNavigator,
    val clock: ScheduleClock,
    val router: ScheduleRouter,
    val contentRepository: ContentRepository,
    val authRepository: AuthRepository,
    accountRepository: AccountRepository,
    val localizationRepository: LocalizationRepository,
    val subscriptionRepository: SubscriptionRepository,
    val billingClientWrapper: BillingClientWrapper
) : BaseViewModel<ScheduleState>(ScheduleState()) {

    var activeJob: Job? = null

    /**
     * Account stream from the repository, which must be an AccountRepositoryImpl or the cast
     * throws; ScheduleAccount is the value until the first emission.
     */
    val accountState =
        (accountRepository as AccountRepositoryImpl).observeAccount()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = ScheduleAccount
            )

    init {
        // Filled inside the update lambda and handed to the new state as the schedule list.
        val scheduleWithMonthLabels = ArrayList<LongPressedScheduleUiModel>()
        stateFlow.update { current ->
            // The 30 days before today, then today and the 30 days after it.
            val schedules = ArrayList<ScheduleModel>()
            val today = LocalDate.now()
            // Each entry is the two-digit day of month, the short weekday name and then the ISO
            // date.
            val formatter = DateTimeFormatter.ofPattern("dd EEE yyyy-MM-dd")
            val pastDays = ArrayList<String>()
            // Counting i from 30 down to 1 lists the past days oldest first, ending with
            // yesterday.
            for (i in 30 downTo 1) {
                pastDays.add(today.minusDays(i.toLong()).format(formatter))
            }
            // The flag is true from index 15 on: i = 30 gives index 0 (today minus 30, false) and
            // i = 15 gives index 15 (today minus 15, true), so 15 past days are flagged.
            pastDays.mapIndexed { index, day -> schedules.add(day.toScheduleModel(index >= 15)) }
            val startDate = LocalDate.now()
            val nextFormatter = DateTimeFormatter.ofPattern("dd EEE yyyy-MM-dd")
            val nextDays = ArrayList<String>()
            // The range 0..30 is inclusive, giving today plus 30 more days: 31 entries, 61 in all.
            for (i in 0..30) {
                nextDays.add(startDate.plusDays(i.toLong()).format(nextFormatter))
            }
            // Indices 0 to 15 are flagged, covering today and the 15 days after it, which is the
            // range ScheduleLoader requests.
            nextDays.mapIndexed { index, day -> schedules.add(day.toScheduleModel(index <= 15)) }
            // Only Schedule models are kept; any other long-press model is dropped.
            schedules.map { it.toLongPressUiModel() }.forEach { model ->
                if (model is LongPressedScheduleUiModel.Schedule) {
                    // A label goes before each day numbered 1, so the strip shows a header at
                    // every month start in range.
                    if (model.day == 1) {
                        scheduleWithMonthLabels.add(LongPressedScheduleUiModel.MonthLabel(model.monthLabel))
                    }
                    scheduleWithMonthLabels.add(model)
                }
            }
            current.copy(
                schedule = scheduleWithMonthLabels,
                normal = schedules.map { it.toNormalUiModel() }
            )
        }

        // Each launch runs the same full load; since each one replaces matches, the last to finish
        // decides what is shown.
        viewModelScope.launch(Dispatchers.Default) {
            ScheduleLoader()
        }
        viewModelScope.launch(Dispatchers.Default) {
            ScheduleLoader()
        }
        viewModelScope.launch(Dispatchers.Default) {
            ScheduleLoader()
        }
        viewModelScope.launch(Dispatchers.Default) {
            ScheduleLoader()
        }

    }

    /**
     * Loads the matches of the enabled days (the 15 before today to the 15 after) into state, each
     * day's matches under that day's date.
     */
    private suspend fun ScheduleLoader() {
        val today = LocalDate.now()
        // Requests today minus 15 through today plus 15; a failure is only reported, and matches
        // keep their previous value.
        when (val result = contentRepository.getSchedule(today.minusDays(15), today.plusDays(15))) {
            is f8.Failure -> ErrorReporter.report(result.error.localizedMessage.orEmpty())
            is f8.Success -> stateFlow.update { current ->
                val days = current.normal.associateBy { it.date.year + "-" + it.date.monthByIndex + "-" + it.date.day }
                current.copy(matches = result.value.mapNotNull { match ->
                    val date = LocalDate.parse(match.matchDate)
                    // A match whose day is not in the 61-day strip gets no key and is dropped.
                    val key = days[date.year.toString() + "-" + date.monthValue + "-" + date.dayOfMonth]?.date
                        ?: return@mapNotNull null
                    ScheduleMatchUiModel.Item(
                        id = match.id,
                        detailId = match.detailId,
                        leagueId = match.leagueId,
                        scheduleLeagueName = match.leagueName,
                        scheduleTitle = match.matchTitle,
                        matchType = match.matchType,
                        matchDate = match.matchDate,
                        cardType = match.cardType,
                        liveStatus = match.liveStatus,
                        timeAndType = match.matchTime + " " + match.vodType,
                        isPremium = match.isExclusive,
                        scheduleDate = key,
                        isNotified = match.isNotified,
                        homeParticipant = match.homeParticipant,
                        awayParticipant = match.awayParticipant,
                        isSeasonPass = match.isSeasonPass,
                        allowPlanIds = match.allowPlanIds,
                    )
                })
            }
        }
    }

    override fun onClear() {
        activeJob = null
    }

    /**
     * indexOfFirst yields -1 when the date lies outside the strip, but selectedDate is still
     * stored.
     */
    fun selectDate(localDate: LocalDate) {
        stateFlow.update { current ->
            val index = current.normal.indexOfFirst { model ->
                localDate.dayOfMonth == model.date.day &&
                    localDate.monthValue == model.date.monthByIndex &&
                    localDate.year == model.date.year.toInt()
            }
            current.copy(selectedIndex = index, selectedDate = localDate)
        }
    }


}
