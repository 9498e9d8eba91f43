/*
 * Carries one upcoming game's display data as an immutable value, with the same fields as the live
 * game model plus a match time.
 */
package com.lanvetec.presentation.model.games

import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.search.ParticipantInfo

/**
 * Callers may omit matchDateTime because it has a default value.
 */
data class UpComingGameUiModel(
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
    val allowPlanIds: List<Int>,
    val matchDateTime: String = ""
)
