package com.lanvetec.presentation.model

/**
 * What a TV watch screen shows.
 */
enum class WatchType {
    /**
     * These names differ from VideoType's, so valueOf cannot convert between the two.
     */
    LIVE,
    UPCOMING,
    VOD
}
