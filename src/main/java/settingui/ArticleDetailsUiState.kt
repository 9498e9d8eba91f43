/*
 * Article screen state: a loading flag that starts off.
 */
package settingui

data class ArticleDetailsUiState(
    val isLoading: Boolean = false,
)
