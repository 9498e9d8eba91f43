/*
 * Sport category detail state: loading flags, sign-in type, league seasons and categories with the
 * selected one, accounts, title, error, season data and match list, plus the category,
 * subscription flag, purchases and strings.
 */
package uistate

import com.lanvetec.domain.model.SNSType
import com.lanvetec.domain.model.UserInfoModel
import com.lanvetec.domain.model.search.BrowseSportCatUiModel
import com.lanvetec.presentation.model.LeagueCategoryUiModel
import com.lanvetec.presentation.model.LeagueMatchListUiModel
import com.lanvetec.presentation.model.LeagueSeasonDataListUiModel
import com.lanvetec.presentation.model.LeagueSeasonUiModel
import lq.Localization
import lq.PendingPurchase

/**
 * The first twelve fields have no default and must be given on each construction; only the last
 * four can be left out.
 */
data class SportCategoryDetailUiState(
    val sportCategoryId: Int,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val userType: SNSType,
    val leagueSeasons: List<LeagueSeasonUiModel>,
    val leagueCategories: List<LeagueCategoryUiModel>,
    val accounts: List<UserInfoModel>,
    val selectedLeagueCategory: LeagueCategoryUiModel?,
    val title: String,
    val error: String,
    val leagueSeasonData: LeagueSeasonDataListUiModel,
    val leagueMatchList: LeagueMatchListUiModel,
    val sportCategory: BrowseSportCatUiModel? = null,
    val subscription: Boolean = false,
    val purchases: List<PendingPurchase> = emptyList(),
    val localization: Localization = Localization(),
)
