/*
 * Decodes a sign-up JSON reply into user id, access token and nested user info, mapping snake or
 * lowercase wire keys through SerialName.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Country code, exclusivity and user type are nullable, so JSON null decodes.
 */
@Serializable
data class SignUpResponse(
    @SerialName("userid") val userId: String,
    @SerialName("accesstoken") val accessToken: String,
    @SerialName("userInfo") val userInfo: UserInfoResponse,
    @SerialName("countrycode") val countrycode: String?,
    @SerialName("isexclusive") val isExclusive: Boolean?,
    @SerialName("user_type") val userType: UserTypeResponse?
)
