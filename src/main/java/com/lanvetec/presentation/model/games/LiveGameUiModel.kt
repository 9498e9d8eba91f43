/*
 * Carries one live game's display data as an immutable value, pairing separate league, round, date
 * and type fields with combined text fields.
 */
package com.lanvetec.presentation.model.games

import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.search.ParticipantInfo

/**
 * Only participantInfo may be null.
 */
data class LiveGameUiModel(
    val id: Int,
    val leagueId: Int,
    val isPremium: Boolean,
    val thumbnail: String,
    val leagueName: String,
    val round: String,
    val leagueAndRound: String,
    val dateAndVodType: String,
    val title: String,
    val date: String,
    val vodType: String,
    val logo: String,
    val cardType: CardType,
    val participantInfo: ParticipantInfo?,
    val isSeasonPass: Boolean,
    val allowPlanIds: List<Int>
)
