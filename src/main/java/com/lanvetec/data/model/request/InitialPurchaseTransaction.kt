/*
 * Holds the same four purchase fields as InAppPurchaseRequest, but its key names come from Gson
 * annotations.
 */
package com.lanvetec.data.model.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the SerializedName keys, while kotlinx serialization uses the property names, such as
 * subId.
 */
@Serializable
data class InitialPurchaseTransaction(
    @SerializedName("subid")
    val subId: Int,
    @SerializedName("planId")
    val planId: String,
    @SerializedName("isonetime")
    val isOneTime: Boolean,
    @SerializedName("txnJsonObjectStr")
    val txnJsonObjectStr: String
)
