/*
 * Holds one league season record decoded with kotlinx.serialization, where several JSON keys are
 * mapped onto differently named Kotlin properties.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable without a default, so a JSON null decodes to null. The keys
 * gameTypeId, gameLeagueId, logo and vodCount are read into sportCategoryId, leagueCategoryId,
 * imageUrl and videoCount.
 */
@Serializable
data class LeagueSeasonDataResponse(
    val id: Int?,

    @SerialName("gameTypeId")
    val sportCategoryId: Int?,

    @SerialName("gameLeagueId")
    val leagueCategoryId: Int?,

    val gameYearId: Int?,

    val name: String?,
    val nameEn: String?,
    val nameEnAbbr: String?,
    val nameIndo: String?,
    val nameIndoAbbr: String?,
    val nameMy: String?,
    val nameMyAbbr: String?,
    val nameCn: String?,
    val nameCnAbbr: String?,
    val nameTh: String?,
    val nameThAbbr: String?,

    @SerialName("logo")
    val imageUrl: String?,

    val orderNo: Int?,

    val isHead: Int?,
    val isHide: Int?,
    val isRegular: Int?,

    val adminId: Int?,
    val createdAt: Int?,
    val updatedAt: Int?,

    @SerialName("vodCount")
    val videoCount: Int?
)
