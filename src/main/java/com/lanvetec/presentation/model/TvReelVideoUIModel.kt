/*
 * Groups a reel's text and image fields with its videoId. The video field defaults to null, so an
 * instance can exist without a Brightcove Video object.
 */
package com.lanvetec.presentation.model

import com.brightcove.player.model.Video

data class TvReelVideoUIModel(
    val description: String,
    val hashTags: String,
    val leagueImageUrl: String,
    val videoId: String,
    val video: Video? = null
)
