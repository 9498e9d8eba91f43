/*
 * Serializable request body carrying a phone number and its OTP code.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class VerifyMobileOTPRequest(
    val phone: String,
    val otpCode: String
)
