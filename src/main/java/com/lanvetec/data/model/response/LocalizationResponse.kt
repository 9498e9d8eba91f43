/*
 * Holds one text in five languages, decoded from JSON.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The properties are non-null, so decoding fails if any language key is missing or null.
 */
@Serializable
data class LocalizationResponse(
    @SerialName("english") val english: String,
    @SerialName("chinese") val chinese: String,
    @SerialName("malay") val malay: String,
    @SerialName("thai") val thai: String,
    @SerialName("indo") val indo: String
)
