/*
 * Carries one decoded round: an optional id, optional name variants, and the GameInfoResponse
 * entries it holds in lstVod.
 */
package com.lanvetec.data.model.response

import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.Serializable

@Serializable
data class RoundDataResponse(
    val id: Int?,
    val name: String?,
    val nameMy: String?,
    val nameId: String?,
    val nameCn: String?,
    val nameTh: String?,
    val lstVod: List<GameInfoResponse>
)
