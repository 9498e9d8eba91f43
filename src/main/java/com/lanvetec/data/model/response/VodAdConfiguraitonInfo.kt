/*
 * Holds per-video pre-, mid- and post-roll ad units and display flags, decoded with
 * kotlinx.serialization.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable

/**
 * Only midRollInterval and maxMidRollCount lack defaults, so decoding fails if either key is
 * missing.
 */
@Serializable
data class VodAdConfiguraitonInfo(
    val preRollAdUnit:String= "",
    val midRollAdUnit:String="",
    val midRollInterval: Int,
    val maxMidRollCount: Int,
    val postRollAdUnit:String= "",
    val preRollDisplay:Boolean?=false,
    val midRollDisplay: Boolean?=false,
    val postRollDisplay:Boolean?=false)
