package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One country's price of a plan; PriceModel is its domain form.
 */
@Serializable
data class PlanPrice(
    @SerialName("planid") val planId: Int? = null,
    val country: String? = null,
    val unit: String? = null,
    @SerialName("price_total") val priceTotal: String? = null,
    @SerialName("ios_iap_total") val iosIapTotal: String? = null,
    @SerialName("google_product_total") val googleProductTotal: String? = null
)
