/*
 * Serializable transaction record nested in the restore response, carrying subscription and plan
 * data.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys subid and isonetime fill subId and isOneTime; the other keys match the property names.
 */
@Serializable data class RestoreInitialPurchaseTransaction(
    @SerialName("subid")
    val subId: Int, val planId: String, @SerialName("isonetime")
    val isOneTime: Boolean, val txnJsonObjectStr: String
)
