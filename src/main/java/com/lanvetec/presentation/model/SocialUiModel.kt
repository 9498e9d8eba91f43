/*
 * Describes one social account option; imageUrl holds a drawable resource id, not a link.
 */
package com.lanvetec.presentation.model

import androidx.annotation.DrawableRes
import com.lanvetec.domain.model.SNSType

data class SocialUiModel(
    val name: String,
    @DrawableRes val imageUrl: Int,
    val sns: SNSType,
    val isLinked: Boolean,
)
