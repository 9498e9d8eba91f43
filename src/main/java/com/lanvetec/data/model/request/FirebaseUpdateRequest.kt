/*
 * Serializable request body holding fireToken, uuid and platform; fireToken is written under the
 * key firetoken.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirebaseUpdateRequest(
    @SerialName("firetoken")
    val fireToken: String,
    val uuid: String,
    val platform: String,
)
