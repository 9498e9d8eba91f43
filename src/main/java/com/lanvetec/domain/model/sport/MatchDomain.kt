/*
 * Flattened view of one match: league and title text, date, label, image URLs and status flags.
 */
package com.lanvetec.domain.model.sport

data class MatchDomain(
    val id: Int,
    val leagueName: String,
    val title: String,
    val date: String,
    val label: String,
    val thumbNail: String,
    val leagueIcon: String,
    val homeIcon: String,
    val awayIcon: String,
    val isPremium: Boolean,
    val isLive: Boolean,
    val isTeamMatch: Boolean,
    val isPlayerMatch: Boolean,
    val isNotified: Boolean,
)
