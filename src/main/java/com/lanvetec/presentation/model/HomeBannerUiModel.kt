/*
 * Carries the data for one home banner; every field except allowPlanIds has a default, so callers
 * must always pass that list.
 */
package com.lanvetec.presentation.model

data class HomeBannerUiModel(
    val referenceId : String = "",
    val gameLeagueId: Int = 0,
    val title: String = "",
    val subTitle: String = "",
    val imageUrl: String = "",
    val type: BannerType? = null,
    val actionButtonTitle: String = "",
    val allowPlanIds: List<Int>
)
