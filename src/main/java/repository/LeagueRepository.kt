/*
 * Turns the backend's league answers into screen models. Seasons, a single league and rounds come
 * straight from the API, and a failed call there gives an empty page, null or an empty list.
 * Season matches and round videos come from ContentRepository.getGames and are mapped with the cq
 * converters.
 */
package repository

import com.lanvetec.data.model.response.GameCategoryResponse
import com.lanvetec.data.model.response.LeagueSeasonListResponse
import com.lanvetec.data.model.response.RoundDataResponse
import com.lanvetec.presentation.model.LeagueCategoryUiModel
import com.lanvetec.presentation.model.LeagueMatchListUiModel
import com.lanvetec.presentation.model.LeagueRoundUiModel
import com.lanvetec.presentation.model.LeagueSeasonDataListUiModel
import com.lanvetec.presentation.model.LeagueSeasonDataUiModel
import com.lanvetec.presentation.model.RoundDataUiModel
import com.lanvetec.presentation.model.games.GameLeagueUiModel
import com.lanvetec.presentation.model.games.GamesUiModel
import cq.toGamesUiModel
import cq.toLiveGameUiModel
import cq.toUpComingGameUiModel
import network.ApiRepository

/**
 * Leagues, their seasons and rounds, and their matches. A failed call gives an empty answer, so
 * the screens show nothing rather than stale data.
 */
class LeagueRepository(private val api: ApiRepository, private val contentRepository: ContentRepository) {
    suspend fun getAvailableLeagueSeasons(sportCategoryId: Int, page: Int, pageSize: Int): LeagueSeasonDataListUiModel {
        val query = mapOf("sportId" to sportCategoryId, "page" to page, "pageSize" to pageSize)
        // On failure it returns an empty page that echoes the requested page and pageSize, with a
        // total of 0.
        return when (val result = api.get<LeagueSeasonListResponse>("league/seasons", query)) {
            is f8.Failure -> LeagueSeasonDataListUiModel(pageSize, 0, page, emptyList())
            is f8.Success -> LeagueSeasonDataListUiModel(result.value.pageSize, result.value.totalCount, result.value.currentPage, result.value.data.map {
                // Missing numbers become 0; the name prefers nameEn, then name, then empty, so a
                // season with neither shows an empty label.
                LeagueSeasonDataUiModel(
                    it.id ?: 0, it.sportCategoryId ?: 0, it.leagueCategoryId ?: 0, it.gameYearId ?: 0,
                    it.nameEn ?: it.name.orEmpty(), it.videoCount ?: 0, it.imageUrl.orEmpty()
                )
            })
        }
    }

    /**
     * Sorts one page of a season's games by liveStatus: 1 is live, 2 upcoming and 0 finished; a
     * game with any other status goes in no list.
     */
    suspend fun getAvailableSeriesBySeason(
        sportCategoryId: Int, leagueCategoryId: Int, seasonId: Int, page: Int, pageSize: Int
    ): LeagueMatchListUiModel {
        val games = contentRepository.getGames(sportCategoryId, leagueCategoryId, null, page, pageSize, seasonId = seasonId)
        // Finished games feed both latestMatches and the per-league groups.
        val finished = games.filter { it.liveStatus == 0 }
        // groupBy keeps the order in which leagues first appear, and every group holds at least
        // one match, so first() is safe to call. Example: finished games in leagues 7, 3, 7 give
        // league 7 with two matches, then league 3 with one. Each group takes its name from its
        // first match; reels and liveLeagues are always empty.
        return LeagueMatchListUiModel(
            lives = games.filter { it.liveStatus == 1 }.map { it.toLiveGameUiModel() },
            upComings = games.filter { it.liveStatus == 2 }.map { it.toUpComingGameUiModel() },
            latestMatches = finished.map { it.toGamesUiModel() },
            reels = emptyList(),
            leagues = finished.map { it.toGamesUiModel() }.groupBy { it.leagueId }
                .map { (leagueId, matches) -> GameLeagueUiModel(matches.first().leagueName, leagueId, matches) },
            liveLeagues = emptyList(),
        )
    }

    /**
     * Looks the league up by leagueCategoryId alone; failure gives null. The name prefers nameEn
     * over name, and the last flag is always true.
     */
    suspend fun getLeague(sportCategoryId: Int, leagueCategoryId: Int, leagueSeasonId: Int): LeagueCategoryUiModel.League? =
        when (val result = api.get<GameCategoryResponse>("league", mapOf("leagueId" to leagueCategoryId))) {
            is f8.Failure -> null
            is f8.Success -> LeagueCategoryUiModel.League(result.value.id, result.value.logo.orEmpty(), result.value.nameEn ?: result.value.name, true)
        }

    /** All rounds of the season with their matches, then each round on its own; round 0 selects all. */
    suspend fun getLeagueRounds(
        sportCategoryId: Int, leagueCategoryId: Int, leagueSeasonId: Int, round: Int, gameYearId: Int
    ): List<LeagueRoundUiModel> {
        val query = mapOf("leagueId" to leagueCategoryId, "seasonId" to leagueSeasonId)
        // If the rounds call fails, the result is an empty list, without even the All entry.
        val rounds = (api.get<List<RoundDataResponse>>("league/rounds", query) as? f8.Success)?.value ?: return emptyList()
        // Each round keeps its matches as game models; a missing id becomes 0 and a missing name
        // an empty string.
        val roundData = rounds.map { RoundDataUiModel(it.id ?: 0, it.name.orEmpty(), it.lstVod.map { game -> game.toGamesUiModel() }) }
        // All comes first, selected when round is 0, then each round, selected when its id equals
        // round. Example: round 5 with rounds 4 and 5 gives All off, 4 off, 5 on. A round whose id
        // was missing reads 0, so it is selected together with All.
        return listOf(LeagueRoundUiModel.AllRound("All", round == 0, roundData)) +
            roundData.map { LeagueRoundUiModel.OtherRound(it.id, it.name, it.id == round) }
    }

    /**
     * Fetches one page of a round's videos with the page size fixed at 20, mapped in the order
     * returned.
     */
    suspend fun getRoundVods(
        sportCategoryId: Int, leagueId: Int, seasonId: Int, roundId: Int, gameYearId: Int, page: Int
    ): List<GamesUiModel> =
        contentRepository.getGames(sportCategoryId, leagueId, 0, page, 20, seasonId = seasonId, roundId = roundId).map { it.toGamesUiModel() }
}
