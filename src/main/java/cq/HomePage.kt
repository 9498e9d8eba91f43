package cq

import com.lanvetec.domain.model.media.Reels
import com.lanvetec.presentation.model.games.GamesUiModel
import com.lanvetec.presentation.model.games.LiveGameUiModel
import com.lanvetec.presentation.model.games.UpComingGameUiModel

/** One page of the home screen's content. */
data class HomePage(
    val lives: List<LiveGameUiModel>,
    val upComings: List<UpComingGameUiModel>,
    val latestMatches: List<GamesUiModel>,
    val reels: List<Reels>,
)
