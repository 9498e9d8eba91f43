/*
 * Help sub-categories to list, each with its articles; empty by default.
 */
package settingui

data class SubCategoryUiState(
    val subCategories: List<HelpSubCategory> = emptyList(),
)
