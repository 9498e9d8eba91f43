package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A country a plan may be bought in.
 */
@Serializable
data class Country(
    @SerialName("countrycode") val countryCode: String? = null,
    @SerialName("countryname") val countryName: String? = null
)
