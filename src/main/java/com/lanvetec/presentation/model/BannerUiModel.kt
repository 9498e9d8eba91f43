/*
 * Sealed hierarchy of banner variants, each passing its own fields up to the shared id, title, url
 * and isFocused, so callers can read those four without matching on the subtype.
 */
package com.lanvetec.presentation.model

sealed class BannerUiModel(
    val id: Int,
    val title: String,
    val url: String,
    val isFocused: Boolean = false
) {

    /**
     * matchId, matchTitle, imageUrl and isBannerFocused become the base id, title, url and
     * isFocused, so both names always hold the same value.
     */
    data class Live(
        val matchId: Int,
        val matchTitle: String,
        val eventDate: String,
        val imageUrl: String,
        val isBannerFocused: Boolean = false
    ) : BannerUiModel(matchId, matchTitle, imageUrl, isBannerFocused)

    data class UnSubscribe(
        val matchId: Int,
        val matchTitle: String,
        val description: String,
        val imageUrl: String,
        val isBannerFocused: Boolean = false
    ) : BannerUiModel(matchId, matchTitle, imageUrl, isBannerFocused)

    data class Upcoming(
        val matchId: Int,
        val matchTitle: String,
        val eventDate: String,
        val upcomingDate: String,
        val imageUrl: String,
        val isNotified: Boolean,
        val isBannerFocused: Boolean = false
    ) : BannerUiModel(matchId, matchTitle, imageUrl, isBannerFocused)
}
