/*
 * Serializable request body with countryCode, page and pageSize; countryCode and pageSize are
 * written as countrycode and pagesize.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetBannersRequest(
    @SerialName("countrycode")
    val countryCode: String,
    val page: Int,
    @SerialName("pagesize")
    val pageSize: Int
)
