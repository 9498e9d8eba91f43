/*
 * Serializable body pairing a social-login access token and sns value with an email.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class VerifySocialLoginWithEmailRequest(
    val accessToken: String,
    val email: String,
    val sns: String
)
