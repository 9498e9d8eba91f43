package com.lanvetec.domain.model

/**
 * A country with its dialling code (code, "+60") and flag, as picked for a phone number.
 */
data class CountryCode(
    val id: Int,
    val code: String,
    val name: String,
    val flag: String
)
