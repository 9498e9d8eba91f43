package com.lanvetec.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start: runs the backend stand-in, launches MainActivity and prints what the screen
 * it opens holds once loaded. Not part of the test run (run it with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val backend = startBackend(RuntimeEnvironment.getApplication())
        try {
            val activity = launchApp()
            // Collect before waiting, so every state from launch on is kept.
            val states = activity.screen.homeUiState.collected()
            // Waits for both matches and localized strings, so the printout shows a loaded screen.
            await { states.lastOrNull()?.let { it.latestMatches.isNotEmpty() && it.localization.strings.isNotEmpty() } == true }
            println("MainActivity opened ${activity.screen::class.simpleName}: ${states.last()}")
        } finally {
            backend.stop()
        }
    }
}
