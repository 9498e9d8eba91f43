package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * A country of the master data: id, code, dialling code, name and flag.
 */
@Serializable
data class CountryResponse(
    val id: Int,
    val code: String,
    val dialCode: String,
    val name: String,
    val flag: String,
)
