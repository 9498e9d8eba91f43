package home

import com.lanvetec.domain.model.sportCategories.SportCategoryUiModel

/** Marks a sport category selected or not. */
object CategoryUpdate : (SportCategoryUiModel, Boolean) -> SportCategoryUiModel {
    /**
     * A copy; the category passed in is not changed.
     */
    override fun invoke(category: SportCategoryUiModel, selected: Boolean) = category.copy(isSelected = selected)
}
