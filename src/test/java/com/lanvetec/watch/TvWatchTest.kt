/*
 * Exercises the TV view-all, trailer and reels view models. The viewAll helper clears the store
 * and builds a fresh view-all view model from category, league and watch type arguments. It then
 * waits on a load check given by the caller. Other tests load trailers for a VOD id and a live id
 * and check that reels paging stops at the end.
 */
package com.lanvetec.watch

import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.collected
import com.lanvetec.app.viewModel
import com.lanvetec.presentation.model.WatchType
import com.lanvetec.watch.tvUi.viewModel.TvReelsViewModel
import com.lanvetec.watch.tvUi.viewModel.TvTrailerViewModel
import com.lanvetec.watch.tvUi.viewModel.TvViewAllViewModel
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import watch.TvViewAllUiState

class TvWatchTest : AppTest() {

    @Before
    fun setUp() {
        // Each test starts from an empty view model store.
        app.viewModelStore.clear()
    }

    private fun viewAll(type: String, category: Int, league: Int, loaded: (TvViewAllUiState) -> Boolean): TvViewAllViewModel {
        // The store is cleared again so each call within one test gets a new view model rather
        // than the previous one.
        app.viewModelStore.clear()
        val viewModel = app.viewModel<TvViewAllViewModel>("gameCategoryId" to category, "gameLeagueId" to league, "watchType" to type)
        await { loaded(viewModel.state.value) }
        return viewModel
    }

    @Test
    fun labelsFallBackOnlyWhereAStringIsEmpty() {
        // Labels from the backend are used where present, and the defaults fill only empty
        // strings.
        val labels = viewAll("live", 1, 0) { it.watchLabels.subscribeNow.isNotEmpty() }.state.value.watchLabels
        assertEquals("Subscribe now", labels.subscribeNow)
        assertEquals("Tap OK to Watch Live!", labels.tapOkToWatch)
        assertEquals("Tap OK to Watch Upcoming!", labels.upcomingMessage)
        assertEquals("Watch live", labels.watchLive)
    }

    @Test
    fun eachWatchTypeLoadsAndPages() {
        // The watch type argument is matched regardless of case: LIVE, Upcoming, league and
        // explore all load.
        assertEquals(listOf("Lions vs Tigers"), viewAll("LIVE", 1, 0) { it.lives.isNotEmpty() }.state.value.lives.map { it.title })
        assertEquals(2, viewAll("Upcoming", 2, 0) { it.upComings.isNotEmpty() }.state.value.upComings.size)
        assertEquals(3, viewAll("league", 0, 11) { it.games.isNotEmpty() }.state.value.games.size)
        val explore = viewAll("explore", 3, 0) { it.games.isNotEmpty() }
        // Explore's first page holds 20 games. One loadMore brings the total to 36 and turns
        // hasNextPage false.
        assertEquals(20, explore.state.value.games.size)
        explore.loadMore()
        await { explore.state.value.games.size == 36 && !explore.state.value.hasNextPage }
    }

    @Test
    fun aTrailerLoadsForAVodAndALiveId() {
        // Signed in with an empty name, the collected uiState still lists one account.
        signIn("mia@example.com", "")
        val vod = app.viewModel<TvTrailerViewModel>("watchType" to "VOD", "videoId" to 1004, "leagueId" to 11, "isLive" to false, "date" to "")
        val shown = vod.uiState.collected()
        await { vod.state.value.video?.title == "Tigers vs Sharks" && shown.lastOrNull()?.accounts?.size == 1 }
        assertEquals(WatchType.VOD, vod.state.value.watchType)

        app.viewModelStore.clear()
        val live = app.viewModel<TvTrailerViewModel>("watchType" to "LIVE", "videoId" to 2001, "leagueId" to 11, "isLive" to true, "date" to "")
        await { live.state.value.video?.title == "Lions vs Tigers" }
        assertEquals(WatchType.LIVE, live.state.value.watchType)
    }

    @Test
    fun reelsLoadAndStopPagingAtTheEnd() {
        val viewModel = app.viewModel<TvReelsViewModel>("videoId" to 502, "leagueId" to 11)
        await { viewModel.state.value.cards.size == 3 && viewModel.state.value.videos.isNotEmpty() }
        assertEquals("bc-reel-502", viewModel.state.value.videos.first().video?.id)
        // Neither loadMore call fetches a page, so only the initial reels request is counted and
        // the card list stays at three.
        viewModel.loadMore(true, 0)
        viewModel.loadMore(false, 2)
        Thread.sleep(200)
        assertEquals(1, backend.calls["GET /reels"])
        assertEquals(3, viewModel.state.value.cards.size)
    }
}
