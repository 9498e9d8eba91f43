package com.lanvetec.domain.model

/**
 * The feed a "view all" list shows.
 */
enum class MatchType {
    LIVE,
    UPCOMING,
    LEAGUE,
    LATEST,
    EXPLORE;

    /**
     * "live" and "Live" both give LIVE; unknown text gives null, so callers must handle null.
     */
    companion object {
        /**
         * Matches the name ignoring case; any other value gives null.
         */
        fun fromString(value: String): MatchType? =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
