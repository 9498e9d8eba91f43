/*
 * Decodes a plan's nullable id and type from the JSON keys planid and plantype.
 */
package com.lanvetec.data.model.response.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanInfoResponse(
    @SerialName("planid")
    val planId: Int?,
    @SerialName("plantype")
    val planType: Int?
)
