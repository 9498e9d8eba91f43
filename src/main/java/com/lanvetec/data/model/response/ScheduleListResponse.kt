/*
 * Wraps a decoded schedule payload whose list field holds the ScheduleResponse entries.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleListResponse(
    val list: List<ScheduleResponse>
)
