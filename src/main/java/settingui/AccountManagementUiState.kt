/*
 * Account management state: bookmarked games, an optional account and an email, all empty by
 * default.
 */
package settingui

import com.lanvetec.presentation.model.games.GamesUiModel
import cp.Account

data class AccountManagementUiState(
    val bookmarks: List<GamesUiModel> = emptyList(),
    val account: Account? = null,
    val email: String = "",
)
