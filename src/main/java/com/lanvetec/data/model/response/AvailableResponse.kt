/*
 * Holds one plan entry decoded with kotlinx.serialization from input whose keys are all lowercase,
 * such as "planid" or "lstprice"; @SerialName maps each key onto a camel-case property. Most text
 * comes in parallel copies, one for each suffix en, indo, my, cn and th, across plan name,
 * description, tag and feature, while description and tag also have an unsuffixed copy. The class
 * does no work of its own: it only carries values, with prices and allowed countries held as
 * nested lists of other serializable types.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AvailableResponse(
    @SerialName("planid") val planId: Int? = null,
    @SerialName("keyname") val keyName: String? = null,
    @SerialName("planname_en") val plannameEn: String? = null,
    @SerialName("planname_indo") val plannameIndo: String? = null,
    @SerialName("planname_my") val plannameMy: String? = null,
    @SerialName("planname_cn") val plannameCn: String? = null,
    @SerialName("planname_th") val plannameTh: String? = null,
    @SerialName("planvaluesummary") val planValueSummary: String? = null,
    val description: String? = null,
    @SerialName("description_en") val descriptionEn: String? = null,
    @SerialName("description_indo") val descriptionIndo: String? = null,
    @SerialName("description_my") val descriptionMy: String? = null,
    @SerialName("description_cn") val descriptionCn: String? = null,
    @SerialName("description_th") val descriptionTh: String? = null,
    val tag: String? = null,
    @SerialName("tag_en") val tagEn: String? = null,
    @SerialName("tag_indo") val tagIndo: String? = null,
    @SerialName("tag_my") val tagMy: String? = null,
    @SerialName("tag_cn") val tagCn: String? = null,
    @SerialName("tag_th") val tagTh: String? = null,
    @SerialName("feature_en") val featureEn: Feature? = null,
    @SerialName("feature_indo") val featureIndo: Feature? = null,
    @SerialName("feature_my") val featureMy: Feature? = null,
    @SerialName("feature_cn") val featureCn: Feature? = null,
    @SerialName("feature_th") val featureTh: Feature? = null,
    @SerialName("streaming_quality") val streamingQuality: String? = null,
    @SerialName("multidevice_count") val multiDeviceCount: Int? = null,
    @SerialName("telco_partner_name") val telcoPartnerName: String? = null,
    @SerialName("telco_partner_id") val telcoPartnerId: Int? = null,
    @SerialName("service_token") val serviceToken: String? = null,
    @SerialName("paymenttype") val paymentType: String? = null,
    @SerialName("imageurl") val imageUrl: String? = null,
    @SerialName("planopenat") val planOpenAt: String? = null,
    @SerialName("plancloseat") val planCloseAt: String? = null,
    @SerialName("redemptionopenat") val redemptionOpenAt: String? = null,
    @SerialName("redemptioncloseat") val redemptionCloseAt: String? = null,
    @SerialName("termsofuserurl") val termsOfUserUrl: String? = null,
    @SerialName("isfreetrial") val isFreeTrial: Boolean? = null,
    @SerialName("trialdays") val trialDays: Int? = null,
    @SerialName("isrecurring") val isRecurring: Boolean? = null,
    @SerialName("isonetime") val isOneTime: Boolean? = null,
    @SerialName("plantype") val planType: Int?,
    @SerialName("lstallowcountry") val lstAllowCountry: List<Country>? = null,
    @SerialName("lstprice") val lstPrice: List<PlanPrice>? = null
)
