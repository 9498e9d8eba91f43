package com.lanvetec.app

import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = startBackend(context)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun launchesWithTheOneGraph() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(AppGraph.get(context), activity.graph)
    }

    @Test
    fun localizationFollowsTheChosenLanguage() = runBlocking {
        val repository = AppGraph.get(context).localizationRepository
        val english = repository.fetch("english")
        val malay = repository.fetch("malay")
        assertEquals("Subscribe now", english["subscribeNow"])
        assertEquals("Langgan sekarang", malay["subscribeNow"])
        assertNotEquals(english["login"], malay["login"])
    }

    @Test
    fun aStoppedServerGivesAFailure() = runBlocking {
        backend.stop()
        val result = AppGraph.get(context).api.get<Map<String, String>>("localization")
        assertTrue(result is f8.a_2)
        assertEquals("", AppGraph.get(context).localizationRepository.strings.first()["login"])
    }
}
