/*
 * Tests the home screen against the running backend's data: first-load counts, paging to the end,
 * sport filtering and reset, retrying a failed page, the subscription after sign-in, and the timer
 * that refreshes when an upcoming match starts. Every test starts once the first page of latest
 * matches has arrived.
 */
package com.lanvetec.home

import android.os.Looper
import com.lanvetec.app.AppTest
import backend.BackendServer
import com.lanvetec.app.R
import com.lanvetec.app.await
import com.lanvetec.app.collected
import com.lanvetec.app.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.URI
import java.time.Duration

class HomeTest : AppTest() {

    @Before
    fun setUp() {
        // Waiting here puts every test after the first home load, which the backend counts as one
        // POST /home call.
        await { app.screen.state.value.latestMatches.isNotEmpty() }
    }

    /**
     * Read fresh on each use, since the screen replaces its state value on every change.
     */
    private val state get() = app.screen.state.value

    @Test
    fun contentLoadsAndPagesToTheEnd() {
        assertEquals(listOf("Lions vs Tigers"), state.lives.map { it.title })
        assertEquals(listOf("Open Series opener", "Open Series semi-final"), state.upcomingGames.items.map { it.title })
        assertEquals(3, state.categoryState.size)
        assertEquals(3, state.reels.size)
        assertEquals(2, state.banners.size)
        // The first page holds 30 of the 39 latest matches, so a next page exists.
        assertEquals(30, state.latestMatches.size)
        assertTrue(state.hasNextPage)

        app.screen.loadNextPage()
        // The second page adds the last 9, after which hasNextPage is false.
        await { state.latestMatches.size == 39 }
        assertFalse(state.hasNextPage)
        // A request at the end is ignored: 200 ms later the backend has still seen only two home
        // posts.
        app.screen.loadNextPage()
        Thread.sleep(200)
        assertEquals(2, backend.calls["POST /home"])
    }

    @Test
    fun aSportFiltersAndResetBringsAllBack() {
        // Selection shows at once with no wait; the filtered content is only fetched by
        // refreshContent.
        app.screen.selectSportCategory(state.categoryState.first())
        assertEquals(listOf(true, false, false), state.categoryState.map { it.isSelected })
        app.screen.refreshContent()
        // The first category's filter leaves 3 latest matches and no upcoming ones in the
        // backend's data.
        await { state.latestMatches.size == 3 }
        assertEquals(emptyList<String>(), state.upcomingGames.items.map { it.title })

        app.screen.resetFilters()
        await { state.latestMatches.size == 30 }
        assertFalse(state.isCategorySelected)
        assertTrue(state.categoryState.none { it.isSelected })
    }

    @Test
    fun aFailedNextPageIsAskedAgain() {
        // With the server down the page request fails and is reported, and the next call asks for
        // the same page again, reaching 39.
        backend.stop()
        app.screen.loadNextPage()
        await { ShadowLog.getLogsForTag("ErrorReporter").isNotEmpty() }
        // A new server on the same port, read from the app's setting, takes the old one's place.
        backend = startBackend(app)
        app.screen.loadNextPage()
        await { state.latestMatches.size == 39 }
    }

    @Test
    fun aSubscriberSigningInOnTheOpenHomeHasTheSubscription() {
        val shown = app.screen.homeUiState.collected()
        await { shown.lastOrNull()?.hasSubscription == false }
        // Signing in while home is open must update the subscription flag with no reload by the
        // test.
        signIn("mia@example.com")
        await { shown.last().hasSubscription }
    }

    @Test
    fun anUpcomingTimeAlreadyPassedCausesNoRefreshLoop() {
        backend.stop()
        val data = File.createTempFile("data", ".json")
        // Rewrites the backend data so the upcoming match began five minutes ago.
        data.writeText(File("stubs/backend/data.json").readText().replace("\"starts_in_minutes\": 90", "\"starts_in_minutes\": -5"))
        backend = BackendServer(URI(app.getString(R.string.api_base_url)).port, data).start()
        app.screen.refreshContent()
        await { backend.calls["POST /home"] == 1 }
        // Fifty looper turns give any refresh timer time to fire; a start time already passed must
        // not schedule repeated reloads.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(1, backend.calls["POST /home"])
    }

    @Test
    fun theUpcomingMatchTimeRefreshes() {
        val looper = shadowOf(Looper.getMainLooper())
        // The upcoming match starts 90 minutes after load in the backend data: at 88 minutes no
        // refresh has run, and three more minutes pass the start and trigger one.
        looper.idleFor(Duration.ofMinutes(88))
        assertEquals(1, backend.calls["POST /home"])
        looper.idleFor(Duration.ofMinutes(3))
        await { backend.calls["POST /home"] == 2 }
    }
}
