/*
 * Pairs a content type string with whether that type is allowed.
 */
package com.lanvetec.domain.model

data class AllowedContentModel(
    val type: String,
    val isAllowed: Boolean
)
