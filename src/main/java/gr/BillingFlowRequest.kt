package gr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the backend opened for a purchase: its subscription id, the plan and the store product. */
@Serializable
data class BillingFlowRequest(
    @SerialName("subid") val subId: Int,
    val planId: String,
    @SerialName("isonetime") val isOneTime: Boolean,
    val productId: String,
)
