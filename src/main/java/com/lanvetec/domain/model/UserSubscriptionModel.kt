/*
 * Describes one user subscription: plan, payment terms, dates kept as strings, status flags,
 * features and prices.
 */
package com.lanvetec.domain.model

data class UserSubscriptionModel(
    val subscriptionId: Int,
    val planId: Int,
    val userId: String,
    val planName: String,
    val paymentType: String,
    val paymentMethod: String,
    val planDescription: String,
    val description: String,
    val isRecurring: Boolean,
    val isOneTime: Boolean,
    val subscriptionDate: String,
    val endDate: String,
    val isActive: Boolean,
    val cancelledDate: String,
    val serviceToken: String,
    val featureList: List<String>,
    val priceList: List<PriceModel>,
)
