/*
 * Models the live-event cards as a sealed set of three variants that share one base. Each variant
 * passes its own fields up to the base constructor, so a list can read the id, image, title,
 * league and flags without knowing the variant. A `when` over the variants can be exhaustive.
 */
package com.lanvetec.domain.model.live

/**
 * The base values are copies of subclass fields, such as matchId to id and backgroundImageUrl to
 * imageUrl. The data-class equality of a variant compares only its own fields.
 */
sealed class LiveCardUiModel(
    val id: Int,
    val imageUrl: String,
    val title: String,
    val league: String,
    val isPremium: Boolean,
    val isLive: Boolean
) {
    /**
     * Standard carries broadcastOn but has no round, event date or participant icons.
     */
    data class Standard(
        val matchId: Int,
        val leagueId: Int,
        val leagueName: String,
        val startedTime: String,
        val matchTitle: String,
        val backgroundImageUrl: String,
        val broadcastOn: String,
        val isPremiumEvent: Boolean,
        val isLiveEvent: Boolean
    ) : LiveCardUiModel(matchId, backgroundImageUrl, matchTitle, leagueName, isPremiumEvent, isLiveEvent)

    /**
     * leagueId, round and eventDate never reach the base, so only code that matches this variant
     * can read them.
     */
    data class Player(
        val matchId: Int,
        val round: String,
        val matchTitle: String,
        val leagueId: Int,
        val leagueName: String,
        val eventDate: String,
        val backgroundImageUrl: String,
        val startedTime: String,
        val homePlayerIcon: String,
        val awayPlayerIcon: String,
        val isPremiumEvent: Boolean,
        val isLiveEvent: Boolean
    ) : LiveCardUiModel(matchId, backgroundImageUrl, matchTitle, leagueName, isPremiumEvent, isLiveEvent)

    /**
     * Team has the same fields as Player, with team icons in place of player icons.
     */
    data class Team(
        val matchId: Int,
        val round: String,
        val matchTitle: String,
        val leagueId: Int,
        val leagueName: String,
        val eventDate: String,
        val backgroundImageUrl: String,
        val startedTime: String,
        val homeTeamIcon: String,
        val awayTeamIcon: String,
        val isPremiumEvent: Boolean,
        val isLiveEvent: Boolean
    ) : LiveCardUiModel(matchId, backgroundImageUrl, matchTitle, leagueName, isPremiumEvent, isLiveEvent)
}
