package ys

import com.lanvetec.domain.model.media.Reels
import com.lanvetec.presentation.model.games.GameLeagueUiModel
import com.lanvetec.presentation.model.games.GamesUiModel
import com.lanvetec.presentation.model.games.LiveGameUiModel
import com.lanvetec.presentation.model.games.UpComingGameUiModel

/** The feed under a match: live, upcoming and latest matches, reels and leagues. */
data class ContentSections(
    val lives: List<LiveGameUiModel>,
    val upComings: List<UpComingGameUiModel>,
    val latestMatches: List<GamesUiModel>,
    val reels: List<Reels>,
    val leagues: List<GameLeagueUiModel>,
)
