/*
 * Serializable order request in which the dates and metaData are plain strings, so callers must
 * format them before serialization.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderRequest(
    val correlationId: String,
    val reseller: String,
    val userToken: String,
    val requestDate: String,
    val expiryDate: String,
    val product: String,
    val metaData: String
)
