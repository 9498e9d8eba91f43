package settingui

import article.Article
import kotlinx.serialization.Serializable

/** A help-centre sub-category of a category, with its articles. */
@Serializable
data class HelpSubCategory(
    val id: Int,
    val categoryId: Int,
    val title: String,
    val articles: List<Article>,
)
