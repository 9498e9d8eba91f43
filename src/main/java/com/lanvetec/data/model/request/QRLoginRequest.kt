/*
 * Request body that pairs a QR ID with a country code.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class QRLoginRequest(
    val qrid : String,
    val countrycode : String,
)
