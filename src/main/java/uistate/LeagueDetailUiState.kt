/*
 * League detail state: the league, null until set, its rounds, a subscription flag, pending
 * purchases, localized strings and accounts; every field has a default.
 */
package uistate

import com.lanvetec.domain.model.UserInfoModel
import com.lanvetec.presentation.model.LeagueCategoryUiModel
import com.lanvetec.presentation.model.LeagueRoundUiModel
import lq.Localization
import lq.PendingPurchase

data class LeagueDetailUiState(
    val league: LeagueCategoryUiModel.League? = null,
    val rounds: List<LeagueRoundUiModel> = emptyList(),
    val subscription: Boolean = false,
    val purchases: List<PendingPurchase> = emptyList(),
    val localization: Localization = Localization(),
    val accounts: List<UserInfoModel> = emptyList(),
)
