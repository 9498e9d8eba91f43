/*
 * Holds one game category decoded from a response: a required id and name, optional localized
 * names with abbreviations, and two optional logos.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization generate the serializer that maps encoded fields onto these
 * constructor properties.
 */
@Serializable

data class GameCategoryResponse(
    val id: Int,
    val name: String,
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
    val logo: String?,
    val altLogo: String?
)
