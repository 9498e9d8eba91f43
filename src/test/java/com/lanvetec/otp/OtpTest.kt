/*
 * Runs OtpViewModel's phone and email code flows against the backend, which records each code it
 * sends in sentCodes keyed by phone number or email, so a test can send back the right code. The
 * countdown test advances time through the main looper.
 */
package com.lanvetec.otp

import android.os.Looper
import bs.ConfirmEmail
import bs.ConfirmPhone
import bs.ResendOtp
import bs.SendOtp
import bs.SubmitEmailOtp
import bs.SubmitOtp
import bs.VerifyEmail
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
        // Collected from the start, so the phone published on success shows up.
        val phones = viewModel.currentPhone.collected()
        // The country code and number are joined into the sentCodes key, +60198765432.
        viewModel.onEvent(SubmitOtp("+60", "198765432"))
        await { backend.sentCodes.containsKey("+60198765432") && viewModel.state.value.codeSent }
        assertFalse(viewModel.state.value.canSubmit)

        // A wrong code sets the error text and does not verify.
        viewModel.onEvent(ConfirmPhone("000000"))
        await { viewModel.state.value.error == "wrong code" }
        // The code the backend actually sent verifies, and the full phone number is then
        // published.
        viewModel.onEvent(ConfirmPhone(backend.sentCodes.getValue("+60198765432")))
        await { viewModel.state.value.verified }
        await { phones.lastOrNull() == "+60198765432" }
    }

    @Test
    fun aResendNeedsAPhoneAndAName() {
        val viewModel = app.viewModel<OtpViewModel>()
        // A resend is skipped when either the phone or the name is empty; 200 ms gives any stray
        // request time to reach the backend.
        viewModel.onEvent(ResendOtp("", "Mia"))
        viewModel.onEvent(ResendOtp("+60123", ""))
        Thread.sleep(200)
        assertTrue(backend.sentCodes.isEmpty())
        // No countdown was started, so a resend is still allowed.
        assertTrue(viewModel.state.value.canResend)
    }

    @Test
    fun aSuccessfulResendSendsACodeAndStartsTheCountdown() {
        val viewModel = app.viewModel<OtpViewModel>()
        viewModel.onEvent(ResendOtp("+60111222333", "Mia"))
        await { backend.sentCodes.containsKey("+60111222333") && viewModel.state.value.codeSent }
        // The countdown starts at 180 seconds and blocks another resend until it ends.
        await { viewModel.state.value.remainingSeconds == 180 }
        assertFalse(viewModel.state.value.canResend)
    }

    @Test
    fun aPhoneCodeIsCheckedAgainstThePhoneItWentTo() {
        val viewModel = app.viewModel<OtpViewModel>()
        // SendOtp takes a phone and a token, and the code is recorded under that phone.
        viewModel.onEvent(SendOtp("+66812345678", "token"))
        await { backend.sentCodes.containsKey("+66812345678") && viewModel.state.value.codeSent }
        viewModel.onEvent(ConfirmPhone(backend.sentCodes.getValue("+66812345678")))
        await { viewModel.state.value.verified }
    }

    @Test
    fun anEmailCodeIsCheckedAgainstTheAddressItWentTo() {
        signIn("mia@example.com")
        val viewModel = app.viewModel<OtpViewModel>()
        viewModel.onEvent(VerifyEmail("new@example.com", "token"))
        await { backend.sentCodes.containsKey("new@example.com") && viewModel.state.value.isEmail }
        viewModel.onEvent(ConfirmEmail(backend.sentCodes.getValue("new@example.com")))
        await { viewModel.state.value.verified }
    }

    @Test
    fun submitEmailOtpSendsANewCode() {
        val viewModel = app.viewModel<OtpViewModel>()
        // SubmitEmailOtp is given a phone number, and the backend records the code under that
        // number.
        viewModel.onEvent(SubmitEmailOtp("+60155556666", "token"))
        await { backend.sentCodes.containsKey("+60155556666") && viewModel.state.value.codeSent }
    }

    @Test
    fun aRestartedCountdownCountsFrom180OnceAndStopsAtZero() {
        val viewModel = app.viewModel<OtpViewModel>()
        val looper = shadowOf(Looper.getMainLooper())
        // Each second on the looper takes one off: 180 - 30 = 150.
        viewModel.startCountdown()
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(150, viewModel.state.value.remainingSeconds)
        assertFalse(viewModel.state.value.canResend)
        // Restarting replaces the running countdown instead of adding a second one: 10 seconds
        // later it reads 180 - 10 = 170, not a faster drop.
        viewModel.startCountdown()
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(170, viewModel.state.value.remainingSeconds)
        // 170 - 175 would be -5, but the count stops at 0 and resend is allowed again.
        looper.idleFor(Duration.ofSeconds(175))
        assertEquals(0, viewModel.state.value.remainingSeconds)
        assertTrue(viewModel.state.value.canResend)
    }
}
