/*
 * Deserializes a league list that may be null, read from the serialized key spelled gameLeuages
 * rather than gameLeagues.
 */
package com.lanvetec.data.model.response.home

import com.lanvetec.data.model.response.game.LeagueResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeLeagueListResponse(

    @SerialName("gameLeuages")
    val gameLeagues: List<LeagueResponse>?

)
