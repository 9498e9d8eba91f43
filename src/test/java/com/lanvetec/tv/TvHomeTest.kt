/*
 * Tests the TV home and OK-button search view models. Before each test the phone home screen is
 * loaded and then released so its refresh timer stops, and the backend call counts are reset.
 * Counts seen later therefore come from the TV home alone.
 */
package com.lanvetec.tv

import android.os.Looper
import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.collected
import com.lanvetec.app.viewModel
import com.lanvetec.tv.ui.viewmodel.HomeViewModel
import com.lanvetec.tv.ui.viewmodel.OkButtonSearchViewModel
import home.UpcomingGames
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeParseException

class TvHomeTest : AppTest() {

    @Before
    fun setUp() {
        await { app.screen.state.value.latestMatches.isNotEmpty() }
        app.viewModelStore.clear() // the phone home's own refresh timer stops
        backend.calls.clear()
    }

    @Test
    fun tvHomeLoadsAndRefreshesAtTheFirstMatch() {
        signIn("mia@example.com", "Mia")
        val viewModel = app.viewModel<HomeViewModel>()
        val shown = viewModel.uiState.collected()
        // The TV home counts as loaded only when banners, featured items and upcoming games are
        // all present and loading has ended.
        await { viewModel.state.value.let { it.banners.size == 2 && it.featured.isNotEmpty() && it.upComingSchedule.games.isNotEmpty() && !it.isLoading } }
        assertEquals(listOf("Tigers vs Sharks"), viewModel.state.value.featured.map { it.title })
        await { shown.lastOrNull()?.upComing?.map { it.email } == listOf("mia@example.com") }

        val before = backend.calls.getValue("POST /home")
        // Advancing the main looper by 91 minutes fires the scheduled refreshes. Exactly two more
        // home posts are expected, and the sleep confirms that no third one follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(91))
        await { backend.calls["POST /home"] == before + 2 }
        Thread.sleep(200)
        assertEquals(before + 2, backend.calls["POST /home"])

        // Every upcoming match is moved to tomorrow at 10:00 in this form, which scheduleUpComing
        // fails to parse with a DateTimeParseException.
        viewModel.state.update { state ->
            state.copy(upComingSchedule = UpcomingGames(state.upComingSchedule.games.map { it.copy(matchDateTime = "${LocalDate.now().plusDays(1)}T10:00") }))
        }
        assertTrue(runCatching { viewModel.scheduleUpComing() }.exceptionOrNull() is DateTimeParseException)
    }

    @Test
    fun okButtonSearchListsTheFeeds() {
        val viewModel = app.viewModel<OkButtonSearchViewModel>("selectedCategoryId" to "live")
        await { viewModel.state.value.categories.isNotEmpty() }
        assertEquals(listOf("LIVE", "UPCOMING", "LEAGUE", "LATEST", "EXPLORE"), viewModel.state.value.categories.map { it.id })
        // The lower-case argument selects the upper-case LIVE category and only that one.
        assertEquals(listOf("LIVE"), viewModel.state.value.categories.filter { it.isSelected }.map { it.id })
    }
}
