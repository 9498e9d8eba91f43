package com.lanvetec.domain.model

/**
 * What a watch screen plays: a live match, a VOD, or a match still to come.
 */
enum class VideoType {
    /**
     * Only Normal loads a VOD's detail; Live and UpComing both load the live detail.
     */
    Live,
    Normal,
    UpComing
}
