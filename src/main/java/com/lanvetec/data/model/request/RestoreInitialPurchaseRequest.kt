/*
 * Wraps initial purchase transactions for serialization; with no SerialName, the JSON key stays
 * lstRestorePurchaseTxn.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class RestoreInitialPurchaseRequest(
    val lstRestorePurchaseTxn: List<InitialPurchaseTransaction>
)
