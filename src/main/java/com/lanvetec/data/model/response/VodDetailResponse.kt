/*
 * Serializable payload of optional video details and ad settings, plus three required string
 * identifiers.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * Missing keys for the three non-null strings make decoding fail.
 */
@Serializable
data class VodDetailResponse(
    val vodInfo: VodDetailInfoResponse?,
    val bcAccId: String,
    val bcPolicyKey: String,
    val bcPlayerID: String,
    val vodAdConfigurationInfo: VodAdConfiguraitonInfo?
)
