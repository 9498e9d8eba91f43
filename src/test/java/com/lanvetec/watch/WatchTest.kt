/*
 * Tests for the watch screens' view models: each one is built through app.viewModel from named
 * arguments, waited on with await until its state holds the expected content, and then checked.
 * Signing in decides what isPlayable may become, and app.viewModelStore.clear() runs before each
 * new view model of a type already built, so the next one is made from its own arguments.
 */
package com.lanvetec.watch

import android.os.Looper
import at.WatchListState
import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.collected
import com.lanvetec.app.viewModel
import com.lanvetec.domain.model.VideoType
import com.lanvetec.watch.ui.viewmodel.ReelsViewModel
import com.lanvetec.watch.ui.viewmodel.UpComingWatchViewModel
import com.lanvetec.watch.ui.viewmodel.WatchListViewModel
import com.lanvetec.watch.ui.viewmodel.WatchViewModel
import org.junit.Assert.assertEquals
import kotlinx.coroutines.flow.map
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class WatchTest : AppTest() {

    @Test
    fun videosLoadAndPremiumNeedsTheBackendsPlan() {
        // With this account, isPlayable is expected to stay false for video 1004; with the account
        // signed in at 39, the same video must become playable.
        signIn("nobody@example.com")
        val viewModel = app.viewModel<WatchViewModel>("videoId" to 1004, "leagueId" to 11)
        await { viewModel.state.value.video != null }
        assertEquals("Tigers vs Sharks", viewModel.state.value.video?.title)
        // Waits before the check so isPlayable has had time to change; without the wait, the check
        // could pass only because the state had not yet been updated.
        Thread.sleep(200)
        assertFalse(viewModel.state.value.isPlayable)

        viewModel.loadVideo(2001, 11, VideoType.Live)
        await { viewModel.state.value.video?.title == "Lions vs Tigers" }
        assertEquals("Lions", viewModel.state.value.video?.participantInfo?.homeParticipant?.name)

        app.viewModelStore.clear()
        signIn("mia@example.com")
        val subscribed = app.viewModel<WatchViewModel>("videoId" to 1004, "leagueId" to 11)
        await { subscribed.state.value.isPlayable }
    }

    @Test
    fun thePremiumUpcomingMatchPlaysOnlyWithItsPlan() {
        signIn("nobody@example.com")
        // 2003 is loaded three times to check that repeated loads still never play, and 9999 is an
        // id that is expected to end in an error rather than a title.
        for (videoId in listOf(2003, 2003, 2003, 9999)) {
            app.viewModelStore.clear()
            val viewModel = app.viewModel<UpComingWatchViewModel>("videoId" to videoId, "leagueId" to 21, "date" to "tomorrow")
            // playable holds the isPlayable values seen, so the check at 52 fails if any of them
            // was true, not only the last.
            val playable = viewModel.state.map { it.isPlayable }.collected()
            // Concatenating title and error accepts either outcome: a loaded match or a failed
            // one.
            await { (viewModel.state.value.title + viewModel.state.value.error).isNotEmpty() && viewModel.state.value.subscriptionStatus == "none" }
            assertFalse(true in playable)
        }
        app.viewModelStore.clear()
        signIn("mia@example.com")
        val subscribed = app.viewModel<UpComingWatchViewModel>("videoId" to 2003, "leagueId" to 21, "date" to "tomorrow")
        await { subscribed.state.value.isPlayable }
    }

    @Test
    fun reelsPage() {
        val viewModel = app.viewModel<ReelsViewModel>("videoId" to 502, "leagueId" to 11, "gameTypeId" to 1)
        await { !viewModel.state.value.loading }
        // The requested reel 502 is expected first, ahead of 501.
        assertEquals(listOf(502, 501), viewModel.state.value.reels.map { it.id })
        assertFalse(viewModel.state.value.hasNextPage)

        app.viewModelStore.clear()
        // With every id 0, three reels are expected, one more than the two listed for league 11.
        val all = app.viewModel<ReelsViewModel>("videoId" to 0, "leagueId" to 0, "gameTypeId" to 0)
        await { all.state.value.reels.size == 3 }
    }

    @Test
    fun theCountdownToAMatchADayAwayCountsFromNow() {
        val viewModel = app.viewModel<UpComingWatchViewModel>("videoId" to 2003, "leagueId" to 21, "date" to "tomorrow")
        await { viewModel.state.value.hours == "23" }
        // The match time has minutes only, so a day away is up to a minute less than a day from now.
        fun secondsLeft() = viewModel.state.value.let { it.days.toInt() * 86400 + it.hours.toInt() * 3600 + it.minutes.toInt() * 60 + it.seconds.toInt() }
        val left = secondsLeft()
        // For example, 23 hours, 59 minutes and 30 seconds gives 86370, which lies in the range
        // 86339 to 86399; the extra second covers time that passes before the read.
        assertTrue(left in 86400 - 61 until 86400)
        // Advances the main looper's clock by one second and runs what falls due, so the countdown
        // should tick exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(left - 1, secondsLeft())
        await { viewModel.state.value.feed.upComings.size == 2 }
        assertEquals("Open Series semi-final", viewModel.state.value.title)
    }

    @Test
    fun eachMatchTypeListsItsMatches() {
        // Builds a fresh WatchListViewModel for one match type and waits until [loaded] accepts
        // its state.
        fun list(type: String, category: Int, league: Int, loaded: (WatchListState) -> Boolean): WatchListState {
            app.viewModelStore.clear()
            val viewModel = app.viewModel<WatchListViewModel>("gameCategoryId" to category, "gameLeagueId" to league, "matchType" to type)
            await { loaded(viewModel.state.value) }
            return viewModel.state.value
        }
        val live = list("LIVE", 1, 0) { it.lives.isNotEmpty() && it.title == "Football" }
        assertEquals(listOf("Lions vs Tigers"), live.lives.map { it.title })
        assertEquals(2, list("UPCOMING", 2, 0) { it.upComings.isNotEmpty() }.upComings.size)
        assertEquals(4, list("LEAGUE", 0, 11) { it.games.isNotEmpty() }.games.size)
        // Compared as a set because the order of the latest games is not checked.
        assertEquals(setOf(1002, 1003, 1004), list("LATEST", 1, 0) { it.games.isNotEmpty() }.games.map { it.id }.toSet())
    }
}
