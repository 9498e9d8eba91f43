package dq

import kotlinx.serialization.Serializable

/** What the summary screen submits for a plan. */
@Serializable
data class SummaryInfo(
    val planId: String,
    val paymentMethod: String,
    val phone: String,
    val serviceToken: String,
    val dateOfUseFrom: String,
    val dateOfUseTo: String,
    val googlePlayIapId: String,
    val isOneTime: Boolean,
)
