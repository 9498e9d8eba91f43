package home

import com.lanvetec.presentation.model.games.UpComingGameUiModel

/** The upcoming matches of a home screen; the phone reads them as items, the TV as games. */
data class UpcomingGames(
    val items: List<UpComingGameUiModel> = emptyList(),
) {
    /**
     * The same list under the name the TV reads.
     */
    val games: List<UpComingGameUiModel> get() = items
}
