/*
 * Immutable record of one plan, holding its PlanType, pricing text, benefit lists, trial settings
 * and display strings.
 */
package com.lanvetec.domain.model

/**
 * The typed planType and the raw Int type are separate fields that are set independently.
 */
data class Plan(
    val planId: Int,
    val planName: String,
    val planType: PlanType,
    val paymentType: String,
    val planValueSummary: String,
    val fees: String,
    val unit: String,
    val availableDiscount: Boolean,
    val inc: String,
    val description: String,
    val iconBenefits: List<String>,
    val textBenefits: List<String>,
    val isFreeTrial: Boolean,
    val trialDays: Int,
    val banner: String,
    val tag: String,
    val type : Int
)
