/*
 * Decoding wrapper around a nullable list of category entries with live status.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * list may decode as null, so callers must check it before use.
 */
@Serializable
data class GameCategoriesWithLiveStatusResponse(
    @SerialName("list")
    val list: List<GameCategoryWithLiveStatusResponse>?,
)
