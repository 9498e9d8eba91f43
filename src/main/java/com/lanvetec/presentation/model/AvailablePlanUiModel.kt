/*
 * Immutable holder of the display text, benefit lists and trial fields for one plan; only
 * isPopular and isExpanded have defaults (false), so callers must pass every other field.
 */
package com.lanvetec.presentation.model

import com.lanvetec.domain.model.PlanType

data class AvailablePlanUiModel(
    val planId: Int,
    val planName: String,
    val description: String,
    val isPopular: Boolean = false,
    val isExpanded: Boolean = false,
    val fees: String,
    val trialLabel: String,
    val planType: PlanType,
    val iconBenefits: List<String>,
    val textBenefits: List<String>,
    val isFreeTrial: Boolean,

    val trialDays: Int,

    val banner:String,
    val tag:String,
    val type:Int
)
