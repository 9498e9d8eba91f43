/*
 * Immutable record of one match with league details, thumbnail, VOD type, duration, and flags for
 * premium, live, notified and participant kind.
 */
package com.lanvetec.domain.model

import com.lanvetec.domain.model.search.ParticipantInfo

data class Match(
    val id: Int,
    val leagueId: Int,
    val leagueName: String,
    val title: String,
    val date: String,
    val matchType: String,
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
)
