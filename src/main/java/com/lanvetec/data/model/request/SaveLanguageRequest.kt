/*
 * Holds one language id as a serializable request body.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the key languageid.
 */
@Serializable
data class SaveLanguageRequest(
    @SerialName("languageid")
    val languageId:String
)
