/*
 * Holds the title, body text and update date of the terms.
 */
package com.lanvetec.domain.model

data class TermsAndConditions(
    val title: String,
    val content: String,
    val updatedDate: String
)
