/*
 * Serializable phone-and-code body; otpCode is encoded under the name otp, not otpCode.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyNewMobileOTPRequest(
    val phone: String,
    @SerialName("otp")
    val otpCode: String
)
