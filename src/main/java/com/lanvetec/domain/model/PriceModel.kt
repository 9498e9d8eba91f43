/*
 * Per-country price record for a plan, with a unit and separate totals per store.
 */
package com.lanvetec.domain.model

data class PriceModel(
    val planId: Int,
    val country: String,
    val unit: String,
    val priceTotal: String,
    val iosIapTotal: String,
    val googleProductTotal: String
)
