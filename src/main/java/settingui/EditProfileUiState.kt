/*
 * Edit profile state: name, unique id and picture URL, empty by default.
 */
package settingui

data class EditProfileUiState(
    val name: String = "",
    val uniqueId: String = "",
    val pictureUrl: String = "",
)
