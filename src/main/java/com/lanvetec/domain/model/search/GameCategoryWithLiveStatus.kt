/*
 * Pairs a game category's id, name and two image URLs with a live flag.
 */
package com.lanvetec.domain.model.search

data class GameCategoryWithLiveStatus(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val bannerImageUrl: String,
    val hasLive: Boolean
)
