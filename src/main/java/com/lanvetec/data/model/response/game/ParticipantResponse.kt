/*
 * Carries one participant decoded by kotlinx.serialization: a logo, an id and five names, one per
 * language key.
 */
package com.lanvetec.data.model.response.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable, so a JSON null decodes without error; SerialName maps each snake_case
 * key to its camelCase property.
 */
@Serializable
data class ParticipantResponse(
    val logo: String?,
    @SerialName("name_en")
    val nameEn: String?,
    @SerialName("name_cn")
    val nameCn: String?,
    @SerialName("name_my")
    val nameMy: String?,
    @SerialName("name_th")
    val nameTh: String?,
    @SerialName("name_id")
    val nameId: String?,
    val id: Int?
)
