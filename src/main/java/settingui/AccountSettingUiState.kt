/*
 * Account settings state: name, image URL and email, empty by default.
 */
package settingui

data class AccountSettingUiState(
    val name: String = "",
    val imageUrl: String = "",
    val email: String = "",
)
