/*
 * Models selectable round entries as a sealed hierarchy whose id, name and isSelected can be read
 * from the base type without casting. A when over both subclasses is exhaustive.
 */
package com.lanvetec.presentation.model

sealed class TvLeagueRoundUiModel(
    val id: Int,
    val name: String,
    val isSelected: Boolean
) {
    /**
     * Its id is always 0, whatever roundData holds.
     */
    data class AllRound(
        val roundName: String,
        val selected: Boolean,
        val roundData: List<TvRoundDataUiModel>
    ) : TvLeagueRoundUiModel(
        id = 0,
        name = roundName,
        isSelected = selected
    )

    data class OtherRound(
        val roundId: Int,
        val roundName: String,
        val selected: Boolean,
    ) : TvLeagueRoundUiModel(
        id = roundId,
        name = roundName,
        isSelected = selected
    )
}
