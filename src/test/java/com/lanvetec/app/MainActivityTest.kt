/*
 * Checks the started app against the running backend: MainActivity holds the one AppGraph,
 * localization is fetched per language, and a stopped server makes a request return f8.Failure
 * while the strings flow gives an empty login text.
 */
package com.lanvetec.app

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class MainActivityTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun launchesWithTheOneGraph() {
        // AppGraph.get returns the very instance MainActivity holds, so tests may reach services
        // through either.
        assertSame(AppGraph.get(context), app.graph)
    }

    @Test
    fun localizationFollowsTheChosenLanguage() = runBlocking {
        val repository = AppGraph.get(context).localizationRepository
        val english = repository.fetch("english")
        val malay = repository.fetch("malay")
        // Each language is fetched separately from the backend's localization data, so the same
        // key gives different texts.
        assertEquals("Subscribe now", english["subscribeNow"])
        assertEquals("Langgan sekarang", malay["subscribeNow"])
        assertNotEquals(english["login"], malay["login"])
    }

    @Test
    fun aStoppedServerGivesAFailure() = runBlocking {
        backend.stop()
        // After stop the request returns a failure value instead of throwing.
        val result = AppGraph.get(context).api.get<Map<String, String>>("localization")
        assertTrue(result is f8.Failure)
        // With the server down the strings flow still emits, and its login entry is the empty
        // string.
        assertEquals("", AppGraph.get(context).localizationRepository.strings.first()["login"])
    }
}
