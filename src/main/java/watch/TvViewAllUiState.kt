/*
 * TV view-all state: paging and loading flags, sign-in type, live, upcoming and other games,
 * accounts and the localized WatchLabels.
 */
package watch

import com.lanvetec.domain.model.SNSType
import com.lanvetec.domain.model.UserInfoModel
import com.lanvetec.presentation.model.games.GamesUiModel
import com.lanvetec.presentation.model.games.LiveGameUiModel
import com.lanvetec.presentation.model.games.UpComingGameUiModel

/**
 * Only watchLabels has a default, a WatchLabels whose texts are all empty.
 */
data class TvViewAllUiState(
    val isLoading: Boolean,
    val hasNextPage: Boolean,
    val userType: SNSType,
    val lives: List<LiveGameUiModel>,
    val upComings: List<UpComingGameUiModel>,
    val games: List<GamesUiModel>,
    val accounts: List<UserInfoModel>,
    val watchLabels: WatchLabels = WatchLabels(),
)
