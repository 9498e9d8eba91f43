/*
 * Describes a purchase being reported: subscription id, plan, one-time flag, and the store
 * transaction passed as a JSON string.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys mix lowercase and camelCase, so each SerialName must match the expected key exactly.
 */
@Serializable
data class InAppPurchaseRequest(
    @SerialName("subid")
    val subId: Int,
    @SerialName("planId")
    val planId: String,
    @SerialName("isonetime")
    val isOneTime: Boolean,
    @SerialName("txnJsonObjectStr")
    val txnJsonObjectStr: String
)
