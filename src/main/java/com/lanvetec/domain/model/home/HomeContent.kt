/*
 * Bundles the live, upcoming and latest game lists, leagues, live leagues and reels, each with an
 * English section label, into one read-only value.
 */
package com.lanvetec.domain.model.home

import com.lanvetec.domain.model.League
import com.lanvetec.domain.model.game.Game
import com.lanvetec.domain.model.media.Reels

/**
 * The labels have defaults, so callers need to pass only the six lists.
 */
data class HomeContent(
    val liveNowLabel: String = "Live Now",
    val upcomingLabel: String = "Upcoming",
    val latestMatchesLabel: String = "Latest Matches",
    val reelsLabel: String = "Reels",
    val lives: List<Game>,
    val upComings: List<Game>,
    val latestMatches: List<Game>,
    val leagues: List<League>,
    val liveLeagues: List<League>,
    val reels: List<Reels>
)
