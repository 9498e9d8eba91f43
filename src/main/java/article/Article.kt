package article

import kotlinx.serialization.Serializable

/** A help-centre article; the article screen gets it as JSON in its "parcel" argument. */
@Serializable
data class Article(
    val id: Int,
    val title: String,
    val content: String,
)
