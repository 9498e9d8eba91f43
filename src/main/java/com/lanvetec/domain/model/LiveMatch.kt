/*
 * Immutable record of one match's league, timing, image, access flags and card type.
 */
package com.lanvetec.domain.model

import com.lanvetec.domain.model.search.ParticipantInfo

data class LiveMatch(
    val id: Int,
    val leagueId: Int,
    val leagueName: String,
    val matchType: String,
    val matchDate: String,
    val title: String,
    val startedOn: String,
    val imageUrl: String,
    val isLive: Boolean,
    val isPremium: Boolean,
    val isTeamMatch: Boolean,
    val isPlayerMatch: Boolean,
    val cardType: CardType,
    val participant: ParticipantInfo?,
)
