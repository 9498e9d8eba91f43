/*
 * Represents each schedule entry as one of three kinds that share a date key: a full match Item,
 * an Empty marker and a Default marker. Each subclass passes its own date up to the base, so
 * callers can read date, title and type without checking the kind.
 */
package com.lanvetec.presentation.model

import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.Participant
import com.lanvetec.domain.model.schedule.LiveStatus

sealed class ScheduleMatchUiModel(
    val date: ScheduleDateKey,
    val title: String,
    val type: String,
) {
    data class Item(
        val id: Int,
        val detailId: Int,
        val leagueId: Int,
        val scheduleLeagueName: String,
        val scheduleTitle: String,
        val matchType: String,
        val matchDate: String,
        val cardType: CardType,
        val liveStatus: LiveStatus,
        val timeAndType: String,
        val isPremium: Boolean = false,
        val scheduleDate: ScheduleDateKey,
        val isNotified: Boolean = false,
        val homeParticipant: Participant?,
        val awayParticipant: Participant?,
        val isSeasonPass: Boolean,
        val allowPlanIds: List<Int>,
    ) : ScheduleMatchUiModel(scheduleDate, scheduleTitle, matchType)

    /**
     * Title and type are empty strings here, so equality and hashing depend only on the date.
     */
    data class Empty(val scheduleDate: ScheduleDateKey) :
        ScheduleMatchUiModel(scheduleDate, "", "")

    data class Default(val scheduleDate: ScheduleDateKey) :
        ScheduleMatchUiModel(scheduleDate, "", "")
}
