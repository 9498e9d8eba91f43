/*
 * Models a round option as either the all-rounds entry or one specific round, and both share an
 * id, a name and a selection flag through the sealed base.
 */
package com.lanvetec.presentation.model

sealed class LeagueRoundUiModel(
    val id: Int,
    val name: String,
    val isSelected: Boolean,
) {
    /**
     * Sets the base id to 0 and also carries the list of round data.
     */
    data class AllRound(
        val roundName: String,
        val selected: Boolean,
        val roundData: List<RoundDataUiModel>,
    ) : LeagueRoundUiModel(
        id = 0, name = roundName, isSelected = selected
    )

    data class OtherRound(
        val roundId: Int, val roundName: String, val selected: Boolean
    ) : LeagueRoundUiModel(
        id = roundId,
        name = roundName,
        isSelected = selected,
    )
}
