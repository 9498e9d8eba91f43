/*
 * Holds a user type decoded from JSON, with its resolutions, permitted device count, Android TV
 * flag and allowed contents.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Permitted devices and the Android TV flag have no defaults, so the JSON must supply them.
 */
@Serializable
data class UserTypeResponse(
    val type: String?,
    val resolutions: List<ResolutionResponse>?,
    @SerialName("permitted_devices")
    val permittedDevices: Int,
    @SerialName("is_androdtv_included")
    val isAndroidTvIncluded: Boolean,
    @SerialName("allowed_contents")
    val allowedContents: List<AllowedContentResponse>?
)
