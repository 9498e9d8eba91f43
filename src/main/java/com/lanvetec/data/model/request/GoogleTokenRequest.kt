/*
 * Serializable request body holding code and redirectUrl, the latter written under the key
 * redirect_url.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleTokenRequest(
    val code: String,
    @SerialName("redirect_url")
    val redirectUrl: String
)
