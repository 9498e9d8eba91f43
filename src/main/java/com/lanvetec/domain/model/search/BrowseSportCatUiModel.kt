/*
 * Holds a sport category's name, image URL and live flag for browsing.
 */
package com.lanvetec.domain.model.search

data class BrowseSportCatUiModel(
    val id: String = "",
    val name: String,
    val imageUrl: String,
    val hasLiveNow: Boolean = false
)
