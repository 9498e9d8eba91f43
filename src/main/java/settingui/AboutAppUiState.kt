/*
 * The about screen's state: app version and build number, both required.
 */
package settingui

data class AboutAppUiState(
    val appVersion: String,
    val buildNumber: String,
)
