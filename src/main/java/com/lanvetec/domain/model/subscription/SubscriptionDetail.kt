/*
 * Immutable snapshot of one plan's pricing, trial, tax, billing dates and token, with its PostTerm
 * and PaymentMethod lists, so callers can pass one object.
 */
package com.lanvetec.domain.model.subscription

/**
 * Tax is the only nullable field, so readers must handle its absence; data-class equality compares
 * both lists element by element.
 */
data class SubscriptionDetail(
    val membershipType: String,
    val planId: Int,
    val totalPrice: Double,
    val countryCode: String,
    val googlePlayTotalPrice: Double,
    val googlePlayIapId: String,
    val paymentType: String,
    val planValueSummary: String,
    val isFreeTrial: Boolean,
    val trialDays: Int,
    val tax: Double?,
    val taxUnit: String,
    val isOneTime: Boolean,
    val isRecurring: Boolean,
    val unit: String,
    val billingDate: String,
    val dateOfUseFrom: String,
    val dateOfUseTo: String,
    val serviceToken: String,
    val lstPostTerm: List<PostTerm>,
    val lstPaymentMethod: List<PaymentMethod>
)
