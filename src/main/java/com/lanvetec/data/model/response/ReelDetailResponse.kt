/*
 * Deserializes a reel-detail payload; the JSON key reelDetail fills the realDetail property, and
 * both strings are required.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelDetailResponse(
    @SerialName("reelDetail")
    val realDetail: ReelDetailInfoResponse,
    val bcAccId: String,
    val bcPolicyKey: String
)
