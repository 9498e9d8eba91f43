/*
 * Carries a banner's display text, image, action data, league id and allowed plan ids.
 */
package com.lanvetec.domain.model

data class Banner(
    val id: String,
    val imageUrl: String,
    val title: String,
    val subTitle: String,
    val upcomingDate: String,
    val actionButtonText: String,
    val type: String,
    val action: String,
    val gameLeagueId: Int,
    val allowPlanIds: List<Int>,
)
