/*
 * Holds the biometric token decoded from a JSON response by kotlinx.serialization.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetupBiometricResponse (
    @SerialName("biometric_token") val biometricToken:String
)
