/*
 * Request body that sends a list of sport IDs under the key favouriteSportID.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PickupFavoriteSportRequest(
    @SerialName("favouriteSportID")
    val ids: List<Int>
)
