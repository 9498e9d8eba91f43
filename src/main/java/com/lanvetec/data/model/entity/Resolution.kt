package com.lanvetec.data.model.entity

/**
 * One resolution and whether it is allowed.
 */
data class Resolution(
    val resolution: Int,
    val isAllowed: Boolean
)
