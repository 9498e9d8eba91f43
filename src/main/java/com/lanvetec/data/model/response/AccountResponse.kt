package com.lanvetec.data.model.response

import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.Serializable

/**
 * The signed-in user's account: id, email, the social accounts linked to it and the matches
 * bookmarked.
 */
@Serializable
data class AccountResponse(
    val userId: String,
    val email: String,
    val linkedSns: List<String> = emptyList(),
    val bookmarks: List<GameInfoResponse> = emptyList(),
)
