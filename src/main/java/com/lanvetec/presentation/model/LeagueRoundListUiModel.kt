/*
 * Holds match cards in three separate lists (live, upcoming and latest), each using its own card
 * model type.
 */
package com.lanvetec.presentation.model

import com.lanvetec.domain.model.MatchRailCardUiModel
import com.lanvetec.domain.model.live.LiveCardUiModel
import com.lanvetec.domain.model.upcoming.UpcomingCardUiModel

data class LeagueRoundListUiModel(
    val lives: List<LiveCardUiModel>,
    val upComings: List<UpcomingCardUiModel>,
    val latestMatches: List<MatchRailCardUiModel>,
)
