/*
 * Serializable body that sends the access token under access_token, and callers may omit sns when
 * constructing it.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkSocialLoginRequest(
    @SerialName("access_token")
    val accessToken: String,

    @SerialName("sns")
    val sns: String = ""
)
