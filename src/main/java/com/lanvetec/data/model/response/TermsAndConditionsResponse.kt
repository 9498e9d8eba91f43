/*
 * Decodes terms-and-conditions JSON into a title, an update date kept as a raw string, and one
 * content string per language key.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-null without a default, so decoding fails if any key is missing.
 */
@Serializable
data class TermsAndConditionsResponse (
    @SerialName("latestUpdateDt") val updatedDate:String,
    @SerialName("title") val title:String,
    @SerialName("content_en") val contentEn:String,
    @SerialName("content_indo") val contentIndo:String,
    @SerialName("content_my") val contentMy:String,
    @SerialName("content_cn") val contentCn:String,
    @SerialName("content_th") val contentTh:String,
        )
