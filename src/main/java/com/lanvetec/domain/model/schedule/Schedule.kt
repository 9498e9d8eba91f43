/*
 * Record of one scheduled match, holding league and game type details, times, access flags, live
 * status and both participants.
 */
package com.lanvetec.domain.model.schedule

import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.Participant

/**
 * Home and away participants are nullable, so code that reads them must handle a missing side.
 */
data class Schedule(
    val id: Int,
    val gameTypeId: Int,
    val leagueId: Int,
    val leagueLogo: String,
    val gameTypeLogo: String,
    val leagueName: String,
    val matchTitle: String,
    val matchLogo: String,
    val matchTime: String,
    val isExclusive: Boolean,
    val matchType: String,
    val vodType: String,
    val isOnAir: Boolean,
    val cardType: CardType,
    val homeParticipant: Participant?,
    val awayParticipant: Participant?,
    val detailId: Int,
    val matchDate: String,
    val isNotified: Boolean,
    val liveStatus: LiveStatus,
    val checkMatchDate: String,
    val isSeasonPass: Boolean,
    val allowPlanIds: List<Int>
)
