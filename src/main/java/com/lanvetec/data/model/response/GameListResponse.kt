/*
 * Decodes one JSON page of game entries plus its page number, page size and total.
 */
package com.lanvetec.data.model.response

import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.Serializable

@Serializable
data class GameListResponse(
    val currentPage: Int,
    val data: List<GameInfoResponse>,
    val pageSize: Int,
    val totalCount: Int
)
