/*
 * Serializable request holding qrid, uuid and platform strings, none of them nullable or
 * defaulted.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class CheckQRStatusRequest(
    val qrid: String,
    val uuid: String,
    val platform: String
)
