/*
 * Carries purchase transactions as one serializable request body.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list is written under the JSON key transactions.
 */
@Serializable
data class RestorePurchaseRequest(
    @SerialName("transactions")
    val purchaseTokenList: List<PurchaseTransactions>,
)
