package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * A country of the master data: id, code, dialling code and name.
 */
@Serializable
data class CountryResponse(
    val id: Int,
    val code: String,
    val dialCode: String,
    val name: String,
)
