/*
 * Welcome screen state: sign-in flag, user profile, account and localized strings; all fields have
 * defaults.
 */
package to

import com.lanvetec.domain.model.UserInfoModel
import lq.Localization

data class WelcomeUiState(
    val isLoggedIn: Boolean = false,
    val userProfile: UserInfoModel? = null,
    val account: UserInfoModel? = null,
    val strings: Localization = Localization(),
)
