/*
 * Describes one feedback entry as a serializable request body.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * categoryId and feedbackStatus use snake_case JSON keys, while id keeps its own name.
 */
@Serializable
data class SaveFeedbackRequest(
    val id:String,
    @SerialName("category_id")
    val categoryId:String,
    @SerialName("feedback_status")
    val feedbackStatus: Boolean
)
