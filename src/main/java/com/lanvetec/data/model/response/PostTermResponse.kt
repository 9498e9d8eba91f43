package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * A term shown after a subscription; PostTerm is its domain form.
 */
@Serializable
data class PostTermResponse(
    val title: String?,
    val content: String?,
)
