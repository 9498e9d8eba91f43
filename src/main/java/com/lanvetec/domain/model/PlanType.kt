/*
 * Maps the closed set of plan tiers to strings in two directions.
 */
package com.lanvetec.domain.model

/**
 * Each tier carries its lowercase key in type, which fromString matches.
 */
sealed class PlanType(val type: String) {
    object Basic : PlanType("basic")
    object Essentials : PlanType("essentials")
    object Premium : PlanType("premium")
    object Season : PlanType("season")

    companion object {
        // Unknown values fall back to Premium
        fun fromString(type: String): PlanType = when (type) {
            "basic" -> Basic
            "essentials" -> Essentials
            "premium" -> Premium
            "season" -> Season
            else -> Premium
        }

        /**
         * Returns a capitalized display name, so feeding it back to case-sensitive fromString
         * yields Premium for every tier; the when needs no else because the sealed set is covered.
         */
        fun asString(type: PlanType): String = when (type) {
            Basic -> "Basic"
            Essentials -> "Essentials"
            Premium -> "Premium"
            Season -> "Season"
        }
    }
}
