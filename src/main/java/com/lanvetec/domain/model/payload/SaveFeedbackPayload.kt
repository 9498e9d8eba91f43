/*
 * Immutable value pairing feedback and category ids with a boolean status flag.
 */
package com.lanvetec.domain.model.payload

data class SaveFeedbackPayload(
    val id: String,
    val categoryId: String,
    val feedbackStatus: Boolean
)
