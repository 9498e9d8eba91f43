/*
 * Groups in one value the live games, upcoming games, latest matches, reels, leagues and live
 * leagues for a league's match list. No field has a default, so every list must be supplied.
 */
package com.lanvetec.presentation.model

import com.lanvetec.domain.model.ReelCardUiModel
import com.lanvetec.presentation.model.games.GameLeagueUiModel
import com.lanvetec.presentation.model.games.GamesUiModel
import com.lanvetec.presentation.model.games.LiveGameUiModel
import com.lanvetec.presentation.model.games.UpComingGameUiModel

data class LeagueMatchListUiModel(
    val lives: List<LiveGameUiModel>,
    val upComings: List<UpComingGameUiModel>,
    val latestMatches: List<GamesUiModel>,
    val reels: List<ReelCardUiModel>,
    val leagues: List<GameLeagueUiModel>,
    val liveLeagues: List<GameLeagueUiModel>,
)
