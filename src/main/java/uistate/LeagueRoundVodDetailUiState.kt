/*
 * State of a league round's VOD list: the games, a subscription flag, pending purchases, localized
 * strings and accounts, all empty or false by default.
 */
package uistate

import com.lanvetec.domain.model.UserInfoModel
import com.lanvetec.presentation.model.games.GamesUiModel
import lq.Localization
import lq.PendingPurchase

data class LeagueRoundVodDetailUiState(
    val vods: List<GamesUiModel> = emptyList(),
    val subscription: Boolean = false,
    val purchases: List<PendingPurchase> = emptyList(),
    val localization: Localization = Localization(),
    val accounts: List<UserInfoModel> = emptyList(),
)
