/*
 * Holds one match listing as an immutable value, with value equality and copy generated by the
 * data class.
 */
package com.lanvetec.domain.model.game

import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.PlanInfo
import com.lanvetec.domain.model.search.ParticipantInfo

/**
 * No check ties the flags together, participant may be null, and callers may omit dateTime.
 */
data class Game(
    val id: Int,
    val leagueId: Int,
    val leagueName: String,
    val title: String,
    val date: String,
    val round: String,
    val thumbNail: String,
    val leagueIcon: String,
    val isPremium: Boolean,
    val isLive: Boolean,
    val isTeamMatch: Boolean,
    val isPlayerMatch: Boolean,
    val isNotified: Boolean,
    val cardType: CardType,
    val vodType: String,
    val duration: String,
    val participant: ParticipantInfo?,
    val allowPlanList: List<PlanInfo>,
    val dateTime: String = "",
)
