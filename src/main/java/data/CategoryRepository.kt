package data

import com.lanvetec.data.model.response.GameCategoriesResponse
import com.lanvetec.domain.model.search.BrowseSportCatUiModel
import com.lanvetec.domain.model.sportCategories.SportCategoryUiModel
import network.ApiRepository

/** The sport categories the backend offers; empty when it cannot be reached. */
class CategoryRepository(private val api: ApiRepository) {
    /**
     * A failed call gives an empty list rather than an error. The English name is used when
     * present, else the plain one; a missing logo becomes empty text.
     */
    suspend fun getSportCategories(): List<BrowseSportCatUiModel> =
        when (val result = api.get<GameCategoriesResponse>("sports")) {
            is f8.Failure -> emptyList()
            is f8.Success -> result.value.categories.map { BrowseSportCatUiModel(it.id.toString(), it.nameEn ?: it.name, it.logo.orEmpty()) }
        }

    /** The sports to filter the home screen by, none selected. */
    suspend fun getHomeCategories(): List<SportCategoryUiModel> =
        getSportCategories().map { SportCategoryUiModel(it.id.toInt(), it.name, it.imageUrl) }

    /**
     * Fetches the whole list again on every call; null when no category has that id.
     */
    suspend fun getSportCategory(id: Int): BrowseSportCatUiModel? = getSportCategories().firstOrNull { it.id == id.toString() }
}
