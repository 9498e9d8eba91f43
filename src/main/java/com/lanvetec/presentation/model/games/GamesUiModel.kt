/*
 * Holds one match's data as an immutable value; as a data class it gets equals, hashCode and copy
 * from every constructor field.
 */
package com.lanvetec.presentation.model.games

import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.search.ParticipantInfo

/**
 * leagueAndRound and dateAndVodType are stored apart from leagueName, round, date and vodType, so
 * nothing here keeps them in step; a copy changing one should change the other.
 */
data class GamesUiModel(
    val id: Int,
    val leagueId: Int,
    val isLive: Boolean,
    val isPremium: Boolean,
    val thumbnail: String,
    val duration: String,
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
