package home

import com.lanvetec.domain.model.sportCategories.SportCategoryUiModel

/** A sport category's key in the home screen's selection: its id. */
object CategoryKey : (SportCategoryUiModel) -> String {
    /**
     * Ids as text, so equal ids give equal keys.
     */
    override fun invoke(category: SportCategoryUiModel): String = category.id.toString()
}
