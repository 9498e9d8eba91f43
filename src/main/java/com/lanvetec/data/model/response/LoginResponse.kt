/*
 * Holds the decoded login reply; @SerialName maps server JSON keys such as access_token onto
 * Kotlin property names.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a missing key fails decoding; only three fields accept JSON null.
 */
@Serializable
data class LoginResponse(
    @SerialName("userid") val userId: String,
    @SerialName("access_token") val token: String,
    @SerialName("countrycode") val countryCode: String?,
    val userInfo: UserInfoResponse,
    val lstFavouriteSportId: List<Int>,
    @SerialName("isexclusive") val isExclusive: Boolean?,
    @SerialName("user_type") val userType: UserTypeResponse?,
    @SerialName("active_plan_ids") val activePlanIds: List<Int>,
)
