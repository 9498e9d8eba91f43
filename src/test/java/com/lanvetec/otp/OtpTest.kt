package com.lanvetec.otp

import android.os.Looper
import bs.ConfirmPhone
import bs.ResendOtp
import bs.SubmitOtp
import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.collected
import com.lanvetec.app.viewModel
import com.lanvetec.presentation.viewmodel.OtpViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class OtpTest : AppTest() {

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
