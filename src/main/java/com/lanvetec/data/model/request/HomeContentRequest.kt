/*
 * Carries the game category, page number, page size and optional country code for a home content
 * request, encoded under lowercase wire keys.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx defaults, a null countryCode is still written as a JSON null.
 */
@Serializable
data class HomeContentRequest(
    @SerialName("gamecategoryid")
    val gameCategoryId: Int,
    @SerialName("page")
    val page: Int,
    @SerialName("pagesize")
    val pageSize: Int,
    @SerialName("countrycode")
    val countryCode: String?,
)
