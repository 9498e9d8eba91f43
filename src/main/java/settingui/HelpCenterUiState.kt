/*
 * Help centre state: the articles to list, empty by default.
 */
package settingui

import article.Article

data class HelpCenterUiState(
    val articles: List<Article> = emptyList(),
)
