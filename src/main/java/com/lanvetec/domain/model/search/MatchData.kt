package com.lanvetec.domain.model.search

import com.lanvetec.domain.model.Match

/**
 * One search hit.
 */
data class MatchData(
    val match: Match
)
