/*
 * Carries a reel's description, hashtags and league image URL, along with its video id, account
 * id, ad config id and policy key as strings.
 */
package com.lanvetec.presentation.model

data class ReelVideoUIModel(
    val description: String,
    val hashTags: String,
    val brightcoveVideoId : String,
    val accountId : String,
    val adConfigId : String,
    val policyKey : String,
    val leagueImageUrl : String
)
