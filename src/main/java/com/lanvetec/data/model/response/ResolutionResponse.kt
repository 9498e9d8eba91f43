/*
 * Serializable pair of an integer resolution and its permission flag.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is_allowed fills isAllowed.
 */
@Serializable
data class ResolutionResponse(val resolution: Int, @SerialName("is_allowed") val isAllowed: Boolean)
