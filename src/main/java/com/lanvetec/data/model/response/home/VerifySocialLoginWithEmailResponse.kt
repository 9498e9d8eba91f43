/*
 * Decodes a social-login email verification reply into an access token and country code, both
 * nullable.
 */
package com.lanvetec.data.model.response.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifySocialLoginWithEmailResponse(
    @SerialName("accesstoken")
    val accessToken: String?,
    @SerialName("countrycode")
    val countryCode: String?,
)
