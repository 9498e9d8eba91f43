/*
 * Immutable value pairing a number string with its CountryCode.
 */
package com.lanvetec.domain.model

data class MobileNumber(
    val countryCode: CountryCode,
    val number: String
)
