package repository

import com.lanvetec.data.model.response.SearchResultResponse
import com.lanvetec.presentation.model.games.GamesUiModel
import cq.toGamesUiModel
import network.ApiRepository

/** Matches whose title holds the query; empty when the backend cannot be reached. */
class SearchRepository(private val api: ApiRepository) {
    /**
     * Pages of 20 matches, with page passed as given. A failure reads as no results rather than an
     * error.
     */
    suspend fun search(query: String, page: Int): List<GamesUiModel> =
        when (val result = api.get<SearchResultResponse>("search", mapOf("q" to query, "page" to page, "pageSize" to 20))) {
            is f8.Failure -> emptyList()
            is f8.Success -> result.value.matches.map { it.game.toGamesUiModel() }
        }
}
