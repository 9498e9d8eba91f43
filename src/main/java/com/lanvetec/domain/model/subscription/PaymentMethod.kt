/*
 * Immutable value pairing a payment option with a plan through planId.
 */
package com.lanvetec.domain.model.subscription

data class PaymentMethod(
    val paymentMethodId: Int,
    val planId: Int,
    val name: String,
    val paymentMethod: String
)
