/*
 * Holds one league's live games as decoded from JSON; every field accepts null.
 */
package com.lanvetec.data.model.response

import com.lanvetec.data.model.response.game.GameInfoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the JSON keys, so renaming these properties leaves decoding unchanged.
 */
@Serializable
data class LiveLeagueResponse(
    @SerialName("liveLeuageName")
    val liveLeagueName: String?,

    val gameLeagueId: Int?,

    @SerialName("lstliveList")
    val lstLiveList: List<GameInfoResponse>?
)
