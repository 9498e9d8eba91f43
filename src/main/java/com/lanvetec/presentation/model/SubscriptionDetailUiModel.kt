/*
 * Holds the values shown for one subscription's details as an immutable data class. Every field
 * has a default, so an instance can be built with no arguments and changed variants made with
 * copy.
 */
package com.lanvetec.presentation.model

/**
 * String fields default to empty strings, numbers to zero and isOneTime to false. Both lists
 * default to empty lists, not null.
 */
data class SubscriptionDetailUiModel(
    val memberShipType: String = "",
    val amount: String = "",
    val planId: Int = 0,
    val googlePlayTotalPrice: Double = 0.0,
    val googlePlayIapId: String = "",
    val isOneTime: Boolean = false,
    val couponCode: String = "",
    val billingDate: String = "",
    val dateOfUse: String = "",
    val dateOfUseFrom: String = "",
    val dateOfUseTo: String = "",
    val inc: String = "",
    val planValueSummary: String = "",
    val serviceToken: String = "",
    val lstPaymentMethodUiModel: List<PaymentMethodUiModel> = listOf(),
    val lstPostTerm: List<PostTermUiModel> = listOf()

)
