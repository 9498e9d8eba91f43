/*
 * Minimal pairing of a plan id with an integer plan type.
 */
package com.lanvetec.domain.model

data class PlanInfo(
    val planId: Int,
    val planType: Int,
)
