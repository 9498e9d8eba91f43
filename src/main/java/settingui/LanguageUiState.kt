/*
 * Language screen state: the current language and the languages to choose from.
 */
package settingui

data class LanguageUiState(
    val language: String,
    val languages: List<String>,
)
