/*
 * Serializes a single reason string as the whole request body.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(
    val reason: String
)
