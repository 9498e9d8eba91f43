/*
 * Decoding wrapper around a list of category entries.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key lstGameCategory fills categories, and the list is non-null with no default.
 */
@Serializable
data class GameCategoriesResponse(@SerialName("lstGameCategory") val categories: List<GameCategoryResponse>)
