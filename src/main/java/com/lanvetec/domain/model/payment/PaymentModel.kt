/*
 * Immutable pairing of an integer subscriptionId with a redirectUrl string, both required.
 */
package com.lanvetec.domain.model.payment

data class PaymentModel(
    val subscriptionId: Int,
    val redirectUrl: String
)
