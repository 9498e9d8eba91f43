package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * Where the UniFi sign-in goes.
 */
@Serializable
data class UniFiInfoResponse(
    val loginUrl: String?,
    val forgotPasswordUrl: String?,
)
