/*
 * Immutable value grouping purchase ids, a one-time flag and originalJson text.
 */
package com.lanvetec.domain.model.payload

data class InAppPurchasePayload(
    val subId: Int,
    val planId: String,
    val isOneTime: Boolean,
    val iapId: String,
    val originalJson: String
)
