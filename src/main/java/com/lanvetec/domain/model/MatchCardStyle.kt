/*
 * Defines exactly two styles, ROW and COLUMN, for match cards.
 */
package com.lanvetec.domain.model

enum class MatchCardStyle {
    ROW,
    COLUMN
}
