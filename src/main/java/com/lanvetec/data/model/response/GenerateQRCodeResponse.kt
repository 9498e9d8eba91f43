/*
 * Decodes a generated QR code reply: qrid plus two integer timing fields.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class GenerateQRCodeResponse(
    val qrid: String,
    val expiretimeinsec: Int,
    val intervaltimeinsec: Int,
)
