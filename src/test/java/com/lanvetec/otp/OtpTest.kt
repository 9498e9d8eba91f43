package com.lanvetec.otp

import android.os.Looper
import backend.BackendServer
import bs.ConfirmPhone
import bs.ResendOtp
import bs.SubmitOtp
import com.lanvetec.app.await
import com.lanvetec.app.collected
import com.lanvetec.app.launchApp
import com.lanvetec.app.startBackend
import com.lanvetec.app.viewModel
import com.lanvetec.presentation.viewmodel.OtpViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OtpTest {
    private lateinit var backend: BackendServer
    private val app = launchApp()

    @Before
    fun start() {
        backend = startBackend(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSentCodeVerifiesTheRightCodeOnly() {
        val viewModel = app.viewModel<OtpViewModel>()
        val phones = viewModel.currentPhone.collected()
        viewModel.onEvent(SubmitOtp("+60", "198765432"))
        await { backend.sentCodes.containsKey("+60198765432") && viewModel.state.value.codeSent }
        assertFalse(viewModel.state.value.canSubmit)

        viewModel.onEvent(ConfirmPhone("000000"))
        await { viewModel.state.value.error == "wrong code" }
        viewModel.onEvent(ConfirmPhone(backend.sentCodes.getValue("+60198765432")))
        await { viewModel.state.value.verified }
        await { phones.lastOrNull() == "+60198765432" }
    }

    @Test
    fun aResendNeedsAPhoneAndAName() {
        val viewModel = app.viewModel<OtpViewModel>()
        viewModel.onEvent(ResendOtp("", "Mia"))
        viewModel.onEvent(ResendOtp("+60123", ""))
        Thread.sleep(200)
        assertTrue(backend.sentCodes.isEmpty())
        assertTrue(viewModel.state.value.canResend)
    }

    @Test
    fun theCountdownEndsByAllowingAResend() {
        val viewModel = app.viewModel<OtpViewModel>()
        viewModel.setCanResend(false)
        viewModel.startCountdown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179))
        assertEquals(1, viewModel.state.value.remainingSeconds)
        assertFalse(viewModel.state.value.canResend)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, viewModel.state.value.remainingSeconds)
        assertTrue(viewModel.state.value.canResend)
    }
}
