/*
 * Closed set of six banner kinds, including a NONE value.
 */
package com.lanvetec.presentation.model

enum class BannerType {
    NONE,
    LIVE,
    UPCOMING,
    SUBSCRIPTION,
    VOD,
    EXTERNAL
}
