package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * A question with the reasons to pick from: the delete-account survey or why a subscription is
 * cancelled.
 */
@Serializable
data class ReasonsResponse(
    val title: String,
    val reasons: List<String>,
)
