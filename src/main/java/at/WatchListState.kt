/*
 * An immutable snapshot of a watch list: live, upcoming and other game models, the subscription
 * flag, the user type and pending purchases. No field has a default; localization may be null.
 */
package at

import com.lanvetec.domain.model.SNSType
import com.lanvetec.presentation.model.games.GamesUiModel
import com.lanvetec.presentation.model.games.LiveGameUiModel
import com.lanvetec.presentation.model.games.UpComingGameUiModel
import lq.Localization
import lq.PendingPurchase

data class WatchListState(
    val isLoading: Boolean,
    val hasSubscription: Boolean,
    val lives: List<LiveGameUiModel>,
    val upComings: List<UpComingGameUiModel>,
    val games: List<GamesUiModel>,
    val localization: Localization?,
    val userType: SNSType,
    val title: String,
    val error: String,
    val purchases: List<PendingPurchase>,
)
