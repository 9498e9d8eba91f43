/*
 * Maps the JSON key lstReel to the list of inner reel details when kotlinx deserializes the
 * response.
 */
package com.lanvetec.data.model.response.videoDetails

import com.lanvetec.data.model.response.InnerReelDetailResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ReelListInReelDetailResponse(
    @SerialName("lstReel") val reelList: List<InnerReelDetailResponse>,
)
