/*
 * Pairs two separate Game lists, latest and explore-more, in one immutable value.
 */
package com.lanvetec.domain.model.game

data class LatestGamesInVodDetail(
    val latestMatches: List<Game>,
    val exploreMoreMatches: List<Game>,
)
