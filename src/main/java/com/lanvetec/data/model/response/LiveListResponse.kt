package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * 라이브 목록 API의 전체 응답을 위한 데이터 클래스
 */
@Serializable
data class LiveListResponse(
    val currentPage: Int,
    val data: List<LiveListItemResponse>,
    val pageSize: Int,
    val totalCount: Int
)
