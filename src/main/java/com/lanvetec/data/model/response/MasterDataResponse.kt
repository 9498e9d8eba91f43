/*
 * Holds setup data decoded from the server: login settings, a country list and UniFi details.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-null with no default, so each key, goolgeLogin included, must be present.
 */
@Serializable
data class MasterDataResponse(
    @SerialName("goolgeLogin") val googleLogin: String,
    val facebookLogin: String,
    val cfWebUrl: String,
    val appleLogin: String,
    @SerialName("lstCountries") val countries: List<CountryResponse>,
    @SerialName("isUnifiLogin") val isUniFiLogin: Boolean,
    @SerialName("unifiInfo") val uniFiInfo: UniFiInfoResponse,
)
