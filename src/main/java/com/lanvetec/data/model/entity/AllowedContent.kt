/*
 * Pairs a content type string with whether that type is allowed.
 */
package com.lanvetec.data.model.entity

data class AllowedContent(
    val type: String,
    val isAllowed: Boolean
)
