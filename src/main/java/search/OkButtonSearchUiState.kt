/*
 * The OK-button search's state: its categories, each marked selected or not.
 */
package search

data class OkButtonSearchUiState(
    val categories: List<SearchCategory>,
)
