package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One content type and whether the user type allows it; AllowedContent is its entity form.
 */
@Serializable
data class AllowedContentResponse(
    val type: String,
    @SerialName("is_allowed") val isAllowed: Boolean,
)
