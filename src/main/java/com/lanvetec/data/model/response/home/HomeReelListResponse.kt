/*
 * Deserializes a reel list that may be null, under the key getReelLists, which is the property
 * name.
 */
package com.lanvetec.data.model.response.home

import kotlinx.serialization.Serializable

@Serializable
data class HomeReelListResponse(
    val getReelLists: List<HomeReelResponse>?,
)
