/*
 * Deserializes the home and away participants from snake_case JSON keys, and either side may be
 * null.
 */
package com.lanvetec.data.model.response.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParticipantInfoResponse(
    @SerialName("home_participant")
    val homeParticipant: ParticipantResponse?,
    @SerialName("away_participant")
    val awayParticipant: ParticipantResponse?
)
