package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * A plan's feature lines in one language.
 */
@Serializable
data class Feature(
    val features: List<String>? = null
)
