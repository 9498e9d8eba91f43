package com.lanvetec.app

import backend.BackendServer
import com.lanvetec.domain.model.SNSType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A test of the app as it starts: the backend stand-in runs, MainActivity is launched. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var backend: BackendServer
    protected lateinit var app: MainActivity

    @Before
    fun startApp() {
        // The backend starts before the launch, so requests made on launch reach it.
        backend = startBackend(RuntimeEnvironment.getApplication())
        app = launchApp()
    }

    /**
     * Frees the port after each test, since every test binds the same one.
     */
    @After
    fun stopBackend() = backend.stop()

    /** Signs in through the app's auth repository as a Google user with [email]. */
    protected fun signIn(email: String, name: String = "") =
        runBlocking { app.graph.authRepository.login("token", SNSType.Google, email, name).first() }
}
