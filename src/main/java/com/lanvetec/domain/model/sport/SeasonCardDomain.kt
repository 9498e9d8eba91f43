/*
 * Describes a season card by title, image URL and number of videos.
 */
package com.lanvetec.domain.model.sport

data class SeasonCardDomain(
    val title: String,
    val imageUrL: String,
    val videoCount: Int,
)
