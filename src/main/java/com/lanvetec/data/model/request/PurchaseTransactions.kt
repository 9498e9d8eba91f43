/*
 * Carries one purchase record: product, time, token, quantity and the transaction JSON as text.
 */
package com.lanvetec.data.model.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson keys equal the property names, so kotlinx.serialization emits the same keys.
 */
@Serializable
data class PurchaseTransactions(
    @SerializedName("productId")
    val productId:String,
    @SerializedName("purchaseTime")
    val purchaseTime:Long,
    @SerializedName("purchaseToken")
    val purchaseToken:String,
    @SerializedName("quantity")
    val quantity:Int,
    @SerializedName("txnJsonObjectStr")
    val txnJsonObjectStr:String
)
