package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * The signed-in user as the backend returns it; UserInfoModel is its domain form.
 */
@Serializable
data class UserInfoResponse(
    val userId: Int,
    val firstName: String? = null,
    val lastName: String? = null,
    val name: String? = null,
    val birth: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val profileImage: String? = null,
    val sns: String? = null,
    val countryCode: String? = null,
    val gender: String? = null,
)
