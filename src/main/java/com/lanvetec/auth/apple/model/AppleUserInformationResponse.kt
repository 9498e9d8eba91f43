/*
 * Holds a JSON object whose keys follow JWT and OpenID Connect claim names, mapped by Gson's
 * SerializedName, so the sub claim is stored as appleId.
 */
package com.lanvetec.auth.apple.model

import com.google.gson.annotations.SerializedName

/**
 * exp, iat and authTime stay raw Long numbers, with no unit conversion.
 */
data class AppleUserInformationResponse(
    @SerializedName("iss") val iss: String,
    @SerializedName("aud") val aud: String,
    @SerializedName("exp") val exp: Long,
    @SerializedName("iat") val iat: Long,
    @SerializedName("sub") val appleId: String,
    @SerializedName("at_hash") val atHash: String,
    @SerializedName("email") val email: String,
    @SerializedName("email_verified") val emailVerified: Boolean,
    @SerializedName("auth_time") val authTime: Long,
    @SerializedName("nonce_supported") val nonceSupported: Boolean,
)
