package com.lanvetec.presentation.model

import com.lanvetec.presentation.model.games.GamesUiModel

/**
 * A round's games on TV.
 */
data class TvRoundDataUiModel(
    val id: Int,
    val name: String,
    val matches: List<GamesUiModel>
)
