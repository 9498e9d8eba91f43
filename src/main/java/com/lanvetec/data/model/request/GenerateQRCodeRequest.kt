/*
 * Serializable request body carrying uuid and platform under their own property names.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class GenerateQRCodeRequest(
    val uuid: String,
    val platform: String
)
