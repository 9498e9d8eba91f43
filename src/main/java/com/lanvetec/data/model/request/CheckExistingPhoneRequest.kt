/*
 * Serializable request that pairs a uuid with a country code and a phone number.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class CheckExistingPhoneRequest(
    val uuid: String,
    val countryCode: String,
    val phone: String
)
