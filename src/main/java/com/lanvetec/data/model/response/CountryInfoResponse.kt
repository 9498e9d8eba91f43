package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A country a live game is allowed in.
 */
@Serializable
data class CountryInfoResponse(
    @SerialName("countrycode") val countryCode: String?,
    @SerialName("countryname") val countryName: String?,
)
