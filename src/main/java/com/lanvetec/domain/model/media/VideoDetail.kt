/*
 * Holds one video's details as an immutable data class: title, league and match data, optional
 * participant info, card type, allowed plans, and ad unit, timing and display settings for the
 * pre-roll, mid-roll and post-roll slots.
 */
package com.lanvetec.domain.model.media

import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.PlanInfo
import com.lanvetec.domain.model.search.ParticipantInfo
import java.time.LocalDateTime

/**
 * Only upcomingDate and hasTagForReel have defaults, so callers may omit them. The midRoll
 * interval and count are plain Ints with no range checks, and the data class gives value equality
 * and copy().
 */
data class VideoDetail(
    val videoId: String,
    val title: String,
    val leagueName: String,
    val leagueId: Int,
    val leagueLogo: String,
    val imageUrl: String,
    val dateOfMatch: String,
    val upcomingDate: LocalDateTime? = null,
    val vodType: String,
    val accountId: String,
    val adConfigId: String,
    val policyKey: String,
    val hasTagForReel: String = "",
    val participantInfo: ParticipantInfo?,
    val cardType: CardType,
    val allowPlanList: List<PlanInfo>,
    val preRollAdUnit: String,
    val midRollAdUnit: String,
    val midRollInterval: Int,
    val maxMidRollCount: Int,
    val postRollAdUnit: String,
    val preRollDisplay: Boolean,
    val midRollDisplay: Boolean,
    val postRollDisplay: Boolean
)
