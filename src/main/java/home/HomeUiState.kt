package home

import com.lanvetec.domain.model.UserInfoModel
import com.lanvetec.domain.model.media.Reels
import com.lanvetec.domain.model.sportCategories.SportCategoryUiModel
import com.lanvetec.presentation.model.HomeBannerUiModel
import com.lanvetec.presentation.model.games.GamesUiModel
import com.lanvetec.presentation.model.games.LiveGameUiModel
import lq.Localization

/** The home screen's state, on the phone and on TV. */
data class HomeUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isCategorySelected: Boolean = false,
    val selectedSportCategoryId: Int = 0,
    val categoryState: List<SportCategoryUiModel> = emptyList(),
    val hasNextPage: Boolean = false,
    val lives: List<LiveGameUiModel> = emptyList(),
    val upcomingGames: UpcomingGames = UpcomingGames(),
    val latestMatches: List<GamesUiModel> = emptyList(),
    val reels: List<Reels> = emptyList(),
    val banners: List<HomeBannerUiModel> = emptyList(),
    val featured: List<GamesUiModel> = emptyList(),
    val upComingSchedule: UpcomingGames = UpcomingGames(),
    val upComing: List<UserInfoModel> = emptyList(),
    val hasSubscription: Boolean = false,
    val isLoggedIn: Boolean = false,
    val hasAccount: Boolean = false,
    val accounts: List<UserInfoModel> = emptyList(),
    val localization: Localization = Localization(),
)
