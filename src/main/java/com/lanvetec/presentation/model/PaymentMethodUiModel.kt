/*
 * Pairs a payment method with an id and name, plus a selection flag that starts false.
 */
package com.lanvetec.presentation.model

data class PaymentMethodUiModel(
    val id : Int,
    val name : String,
    val paymentMethod: PaymentMethodEnum,
    val isSelected: Boolean = false,
)
