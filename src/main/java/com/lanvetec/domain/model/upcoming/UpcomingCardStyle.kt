package com.lanvetec.domain.model.upcoming

/**
 * Enum defining the visual style of the Upcoming game card.
 */
enum class UpcomingCardStyle {
    /**
     * ROW and COLUMN are the only styles; a new entry must be handled wherever the card style is
     * matched.
     */
    ROW,
    COLUMN
}
