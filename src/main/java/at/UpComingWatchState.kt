/*
 * An immutable snapshot of an upcoming match: its card, league and video details, the plans
 * allowed, the user type, time fields held as strings, a feed of sections and any pending
 * purchase. No field has a default, so every construction must supply all of them, including the
 * nullable participantInfo and purchase.
 */
package at

import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.SNSType
import com.lanvetec.domain.model.search.ParticipantInfo
import lq.PendingPurchase
import ys.ContentSections

data class UpComingWatchState(
    val title: String,
    val leagueName: String,
    val leagueLogo: String,
    val leagueId: Int,
    val imageUrl: String,
    val matchDateTime: String,
    val dateOfMatch: String,
    val vodType: String,
    val videoId: String,
    val isPlayable: Boolean,
    val allowPlanIds: List<Int>,
    val userType: SNSType,
    val participantInfo: ParticipantInfo?,
    val cardType: CardType,
    val error: String,
    val days: String,
    val hours: String,
    val minutes: String,
    val seconds: String,
    val feed: ContentSections,
    val purchase: PendingPurchase?,
    val date: String,
    val subscriptionStatus: String,
)
