/*
 * Serializable wrapper holding a restore transaction and a status string.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both keys must be present to decode.
 */
@Serializable data class RestoreInitialPurchaseResponse(
    val restorePurchaseTxn: RestoreInitialPurchaseTransaction, val status: String
)
