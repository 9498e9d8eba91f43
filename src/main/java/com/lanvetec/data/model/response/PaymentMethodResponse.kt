package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A way to pay for a plan; PaymentMethod is its domain form.
 */
@Serializable
data class PaymentMethodResponse(
    @SerialName("payment_method_id") val paymentMethodId: Int,
    @SerialName("planid") val planId: Int,
    val name: String,
    @SerialName("payment_method") val paymentMethod: String,
)
