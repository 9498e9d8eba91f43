package search

/** A feed the OK-button search offers, by its id. */
data class SearchCategory(
    val id: String,
    val isSelected: Boolean,
)
