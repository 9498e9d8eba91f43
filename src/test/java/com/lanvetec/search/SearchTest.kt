/*
 * Covers the browse, sport category, league, round VOD and search view models against the test
 * backend. Navigation arguments are passed to viewModel as key-value pairs, and each load is
 * awaited on state. The last test holds a search response behind a latch to check that a query
 * cleared while the request is in flight stays cleared.
 */
package com.lanvetec.search

import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.viewModel
import com.lanvetec.presentation.model.LeagueRoundUiModel
import com.lanvetec.search.mobile.ui.viewmodel.BrowseViewModel
import com.lanvetec.search.mobile.ui.viewmodel.LeagueDetailViewModel
import com.lanvetec.search.mobile.ui.viewmodel.LeagueRoundVodDetailViewModel
import com.lanvetec.search.mobile.ui.viewmodel.SearchViewModel
import com.lanvetec.search.mobile.ui.viewmodel.SportCategoryDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.concurrent.CountDownLatch

class SearchTest : AppTest() {

    @Test
    fun browseListsTheSports() {
        val viewModel = app.viewModel<BrowseViewModel>()
        await { viewModel.state.value.sportCategories.size == 3 }
        assertEquals("Football", viewModel.state.value.sportCategories.first().name)
    }

    @Test
    fun selectingTheSecondSeasonLoadsItsMatches() {
        val viewModel = app.viewModel<SportCategoryDetailViewModel>("sportCategoryId" to 1)
        // The seasons and the category itself are separate loads, so the wait covers both.
        await { viewModel.state.value.leagueSeasons.size == 2 && viewModel.state.value.sportCategory != null }
        assertEquals(1, viewModel.state.value.sportCategoryId)
        assertFalse(viewModel.state.value.isLoading)

        val second = viewModel.state.value.leagueSeasons[1]
        viewModel.selectSeason(second)
        // The selection flips at once, but the second season's matches arrive later and are
        // awaited.
        assertEquals(listOf(false, true), viewModel.state.value.leagueSeasons.map { it.isSelected })
        await { viewModel.state.value.leagueMatchList.latestMatches.isNotEmpty() }
        assertEquals(listOf("Lions vs Eagles"), viewModel.state.value.leagueMatchList.latestMatches.map { it.title })
    }

    @Test
    fun leagueDetailLoadsTheLeagueAndARound() {
        val viewModel = app.viewModel<LeagueDetailViewModel>(
            "sportCategoryId" to 1, "leagueCategoryId" to 11, "leagueSeasonId" to 111, "gameYearId" to 2025
        )
        await { viewModel.state.value.league != null && viewModel.state.value.rounds.size == 3 }
        assertEquals("Premier Cup", viewModel.state.value.league?.leagueName)
        // The first round entry is the all-rounds item, which holds the matches of each round: two
        // and one here.
        val all = viewModel.state.value.rounds.first() as LeagueRoundUiModel.AllRound
        assertEquals(listOf(2, 1), all.roundData.map { it.lstMatch.size })

        // Loading again with round id 1102 marks that round as selected once the load finishes.
        viewModel.loadLeague(1, 11, 111, 1102, 2025)
        await { viewModel.state.value.rounds.any { it.isSelected && it.id == 1102 } }
    }

    @Test
    fun roundVodsLoadTheFinishedMatches() {
        val viewModel = app.viewModel<LeagueRoundVodDetailViewModel>(
            "sportCategoryId" to 1, "leagueId" to 11, "seasonId" to 111, "roundId" to 1101, "gameYearId" to 2025
        )
        await { viewModel.state.value.vods.isNotEmpty() }
        assertEquals(listOf("Eagles vs Sharks", "Tigers vs Sharks"), viewModel.state.value.vods.map { it.title })
    }

    @Test
    fun searchFindsTitlesAndABlankQueryClears() {
        val viewModel = app.viewModel<SearchViewModel>()
        viewModel.search("lions")
        await { viewModel.state.value.searchResults.size == 2 }
        assertEquals(setOf("Lions vs Tigers", "Lions vs Eagles"), viewModel.state.value.searchResults.map { it.title }.toSet())
        // A whitespace-only query clears the results at once, with no wait.
        viewModel.search("  ")
        assertEquals(emptyList<Any>(), viewModel.state.value.searchResults)
    }

    @Test
    fun aSearchClearedWhileInFlightStaysCleared() {
        // The stock handler is kept so the wrapped route can still answer with the fixture data.
        val answer = backend.routes.getValue("GET /search")
        val gate = CountDownLatch(1)
        val answered = CountDownLatch(1)
        // The wrapper blocks the backend thread on gate until it is released, then answers and
        // counts down answered.
        backend.route("GET /search") { call -> gate.await(); answer(call).also { answered.countDown() } }
        val viewModel = app.viewModel<SearchViewModel>()
        viewModel.search("lions")
        // The query is cleared only after the backend has counted the call, so the request is
        // surely in flight.
        await { backend.calls["GET /search"] == 1 }
        viewModel.search("")
        gate.countDown()
        answered.await()
        // After the late answer lands, the sleep gives the view model time to apply it. Empty
        // results and no loading flag then show that the stale response was dropped.
        Thread.sleep(300)
        assertEquals(emptyList<Any>(), viewModel.state.value.searchResults)
        assertFalse(viewModel.state.value.isLoading)
    }
}
