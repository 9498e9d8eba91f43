/*
 * Holds one subscription plan's details as decoded from JSON: its identity, region and unit, trial
 * and billing flags, and prices with tax for direct, in-app and Google Play purchase. It also
 * carries billing and usage dates as raw strings, a service token, and nested payment-method and
 * post-term lists. Each property is tied to its wire key by an explicit serial name, so renaming a
 * Kotlin property leaves the JSON format unchanged.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only planId and postTermResponseList reject a JSON null. No property has a default, so under
 * default Json settings decoding fails whenever any key is absent.
 */
@Serializable
data class SubscriptionDetailResponse(
    @SerialName("planid")
    val planId: Int,
    @SerialName("keyname")
    val keyName: String?,
    @SerialName("country")
    val country: String?,
    @SerialName("unit")
    val unit: String?,
    @SerialName("paymenttype")
    val paymentType: String?,
    @SerialName("planvaluesummary")
    val planValueSummary: String?,
    @SerialName("isfreetrial")
    val isFreeTrial: Boolean?,
    @SerialName("trialdays")
    val trialDays: Int?,
    @SerialName("isonetime")
    val isOneTime: Boolean?,
    @SerialName("isrecurring")
    val isRecurring: Boolean?,
    @SerialName("total_price")
    val totalPrice: Double?,
    @SerialName("tax")
    val tax: Double?,
    @SerialName("iap_total_price")
    val iapTotalPrice: Double?,
    @SerialName("iap_tax")
    val iapTax: Double?,
    @SerialName("googleplay_total_price")
    val googlePlayTotalPrice: Double?,
    @SerialName("googleplay_iap_id")
    val googlePlayIapId: String?,
    @SerialName("googleplay_tax")
    val googlePlayTax: Double?,
    @SerialName("billing_date")
    val billingDate: String?,
    @SerialName("dateofuse_from")
    val dateOfUseFrom: String?,
    @SerialName("dateofuse_to")
    val dateOfUserTo: String?,
    @SerialName("service_token")
    val serviceToken: String?,
    @SerialName("payment_method_list")
    val lstPaymentMethod: List<PaymentMethodResponse>?,
    @SerialName("post_term_list")
    val postTermResponseList: List<PostTermResponse>,
)
