/*
 * Fetches the signed-in user's favourite sports and maps each category to a Sport.
 */
package ti

import com.lanvetec.data.model.response.GameCategoriesResponse
import com.lanvetec.domain.model.sport.Sport
import f8.Outcome
import network.ApiRepository

/** The sports the signed-in user picked as favourites. */
class FavouriteRepository(
    private val api: ApiRepository,
) {
    /**
     * A failure is passed through unchanged; on success each category's name prefers nameEn, and a
     * missing logo becomes empty.
     */
    suspend fun getFavourites(): Outcome<List<Sport>> =
        when (val result = api.get<GameCategoriesResponse>("user/favourites")) {
            is f8.Failure -> result
            is f8.Success -> f8.Success(result.value.categories.map { Sport(it.id, it.nameEn ?: it.name, it.logo.orEmpty()) })
        }
}
