package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * 라이브 상세 정보 응답 모델
 */
@Serializable
data class LiveDetailResponse(
    val vodDetail: VodDetailInfoResponse?,
    val bcAccId: String,
    val bcPolicyKey: String,
    val bcPlayerID: String
)
