/*
 * Models card kinds as a closed set of four objects, each holding its lowercase type string.
 */
package com.lanvetec.domain.model

sealed class CardType(val type: String) {
    data object DynamicPlayer : CardType("dynamicplayer")
    data object DynamicTeam : CardType("dynamicteam")
    data object DynamicLeague : CardType("dynamicleague")
    data object Standard : CardType("standard")

    companion object {
        /**
         * Matching is exact and case-sensitive, so input such as "DynamicTeam" or any unknown
         * value falls back to Standard.
         */
        fun fromString(str: String) : CardType = when(str) {
            "dynamicteam" -> DynamicTeam
            "dynamicleague" -> DynamicLeague
            "dynamicplayer" -> DynamicPlayer
            else -> Standard
        }
    }
}
