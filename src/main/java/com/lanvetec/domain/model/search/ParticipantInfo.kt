package com.lanvetec.domain.model.search

import com.lanvetec.domain.model.Participant

/**
 * The two sides of a match; either may be missing.
 */
data class ParticipantInfo(
    val homeParticipant: Participant?,
    val awayParticipant: Participant?
)
