package com.lanvetec.home

import android.os.Looper
import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class HomeTest : AppTest() {

    @Before
    fun setUp() {
        await { app.screen.state.value.latestMatches.isNotEmpty() }
    }

    private val state get() = app.screen.state.value

    @Test
    fun contentLoadsAndPagesToTheEnd() {
        assertEquals(listOf("Lions vs Tigers"), state.lives.map { it.title })
        assertEquals(listOf("Open Series opener", "Open Series semi-final"), state.upcomingGames.items.map { it.title })
        assertEquals(3, state.categoryState.size)
        assertEquals(3, state.reels.size)
        assertEquals(2, state.banners.size)
        assertEquals(30, state.latestMatches.size)
        assertTrue(state.hasNextPage)

        app.screen.loadNextPage()
        await { state.latestMatches.size == 39 }
        assertFalse(state.hasNextPage)
        app.screen.loadNextPage()
        Thread.sleep(200)
        assertEquals(2, backend.calls["POST /home"])
    }

    @Test
    fun aSportFiltersAndResetBringsAllBack() {
        app.screen.selectSportCategory(state.categoryState.first())
        assertEquals(listOf(true, false, false), state.categoryState.map { it.isSelected })
        app.screen.refreshContent()
        await { state.latestMatches.size == 3 }
        assertEquals(emptyList<String>(), state.upcomingGames.items.map { it.title })

        app.screen.resetFilters()
        await { state.latestMatches.size == 30 }
        assertFalse(state.isCategorySelected)
        assertTrue(state.categoryState.none { it.isSelected })
    }

    @Test
    fun theUpcomingMatchTimeRefreshes() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMinutes(88))
        assertEquals(1, backend.calls["POST /home"])
        looper.idleFor(Duration.ofMinutes(3))
        await { backend.calls["POST /home"] == 2 }
    }
}
