/*
 * Bundles a league's sections: live, upcoming and latest game lists, plus leagues, live leagues
 * and reels.
 */
package com.lanvetec.domain.model.search

import com.lanvetec.domain.model.League
import com.lanvetec.domain.model.game.Game
import com.lanvetec.domain.model.media.Reels

/**
 * Each section label defaults to a fixed English heading unless the caller passes another.
 */
data class LeagueContent(
    val liveNowLabel: String = "Live Now",
    val upcomingLabel: String = "Upcoming",
    val latestMatchesLabel: String = "Latest Matches",
    val reelsLabel: String = "Reels",
    val lives: List<Game>,
    val upComings: List<Game>,
    val latestMatches: List<Game>,
    val leagues: List<League>,
    val reels: List<Reels>,
    val liveLeagues: List<League>,
)
