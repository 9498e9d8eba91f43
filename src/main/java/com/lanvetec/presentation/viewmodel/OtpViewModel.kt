/*
 * Drives a one-time-code screen: each OtpEvent is routed to a sender, verifier or confirmer
 * lambda, which runs on the default dispatcher and writes its outcome into the shared OtpState. A
 * result of type f8.Failure stores its error message, empty if none, and any other result counts
 * as success. A successful send sets codeSent and, unless flagged as a resend, starts a 180-second
 * countdown on the main dispatcher that keeps canResend off until it reaches zero. canResend and
 * canSubmit also serve as guards that drop repeated taps while a request is in flight.
 */
package com.lanvetec.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import bs.OtpEvent
import bs.OtpState
import bs.ResendOtp
import bs.SendOtp
import bs.SubmitEmailOtp
import bs.SubmitOtp
import bs.VerifyCode
import bs.VerifyEmail
import bs.ConfirmPhone
import bs.ConfirmEmail
import bs.ShowError
import cp.SessionRepository
import cq.AuthRepository
import cp.LocalizationRepository
import dq.CodeSender
import dq.EmailOtpSender
import dq.EmailVerifier
import dq.LoginRepository
import dq.OtpSender
import dq.PhoneVerifier
import dq.PushRegistrar
import dq.SessionStore
import dq.AccountSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import qj.TimerRepository
import ti.Analytics
import wo.BaseViewModel

class OtpViewModel(
    val sessionStore: SessionStore,
    val otpSender: OtpSender,
    val emailOtpSender: EmailOtpSender,
    val loginRepository: LoginRepository,
    val phoneVerifier: PhoneVerifier,
    val emailVerifier: EmailVerifier,
    val analytics: Analytics,
    val tracker: TimerRepository,
    val codeSender: CodeSender,
    val accountSync: AccountSync,
    val pushRegistrar: PushRegistrar,
    val authRepository: AuthRepository,
    localizationRepository: LocalizationRepository
) : BaseViewModel<OtpState>(
    OtpState()
) {


    /**
     * Job of the countdown now running; each new countdown cancels it so that only one loop
     * decrements remainingSeconds.
     */
    var activeJob: Job? = null

    /**
     * Phone number from the auth repository, which must also be a SessionRepository or the cast
     * throws; it reads "" until the flow emits and stays shared for five seconds after the last
     * collector leaves.
     */
    val currentPhone: StateFlow<String> =
        (authRepository as SessionRepository).currentPhone().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ""
        )

    /**
     * Localization is fetched once in the background and lands in state whenever it arrives.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            LocalizationLoader(localizationRepository)
        }
    }

    /**
     * Only drops the reference; it does not cancel the countdown coroutine.
     */
    override fun onClear() {
        activeJob = null
    }

    // Resets the countdown to 180 and starts it again.
    fun startCountdown() {
        // The reset must come before the loop starts, because the loop exits at once and
        // re-enables resend when remainingSeconds is already 0.
        stateFlow.update { it.copy(remainingSeconds = 180) }
        runCountdown()
    }

    fun onEvent(event: OtpEvent) {
        when (event) {
            is ResendOtp -> {
                // Ignored while a countdown or an earlier resend holds canResend off; both fields
                // must be non-empty, and canResend is cleared before the request so a second tap
                // is dropped.
                val state = stateFlow.value
                if (!state.canResend) return
                val phone = event.phone
                val name = event.name
                if (phone.isNotEmpty() && name.isNotEmpty()) {
                    setCanResend(false)
                    val verify: suspend (String, String) -> Any? = phoneVerifier::invoke
                    viewModelScope.launch(Dispatchers.Default) {
                        SubmitOtpRequest(verify, phone, name)
                    }
                }
            }

            is SubmitOtp -> {
                // Same guard as ResendOtp but on canSubmit: a failure in SubmitOtpRequest restores
                // it, while a success leaves it false.
                val state = stateFlow.value
                if (!state.canSubmit) return
                val countryCode = event.countryCode
                val phone = event.phone
                if (countryCode.isNotEmpty() && phone.isNotEmpty()) {
                    stateFlow.update { it.copy(canSubmit = false) }
                    val verify: suspend (String, String) -> Any? = emailVerifier::invoke
                    viewModelScope.launch(Dispatchers.Default) {
                        SubmitOtpRequest(verify, countryCode, phone)
                    }
                }
            }

            is SendOtp -> {

                // Clears loading, then sends event.code to event.target through otpSender; a
                // success starts the countdown.
                stateFlow.update { it.copy(loading = false) }
                viewModelScope.launch(Dispatchers.Default) {
                    SendOtpRequest(event.target, event.code)
                }
            }

            is VerifyCode -> {
                // These sendCode calls differ only in sender and flags: VerifyEmail marks the sent
                // code as email, and SubmitEmailOtp counts as a resend, so its success does not
                // restart the countdown.
                sendCode(event.body, event.subject, false, false, otpSender::invoke)
            }

            is VerifyEmail -> {
                sendCode(event.body, event.subject, true, false, emailOtpSender::invoke)
            }

            is ConfirmPhone -> {
                // The three confirm events set verified to true on success, or to false with the
                // error message on failure.
                confirm(event.message, loginRepository::invoke)
            }

            is ConfirmEmail -> {
                confirm(event.message, codeSender::invoke)
            }

            is ShowError -> {
                confirm(event.message, accountSync::invoke)
            }

            is SubmitEmailOtp -> {
                sendCode(event.body, event.subject, false, true, pushRegistrar::invoke)
            }
        }
    }

    fun runCountdown() {
        // Runs on the main dispatcher; delay suspends between ticks instead of blocking it.
        viewModelScope.launch(Dispatchers.Main) {
            ResendRequest()
        }
    }

    fun confirm(
        msg: String,
        action: suspend (String) -> Any?
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            ConfirmRequest(action, msg)
        }
    }

    /**
     * loading is cleared up front; the outcome arrives later through SendCode.
     */
    fun sendCode(
        body: String,
        subject: String,
        isEmail: Boolean = false,
        isResend: Boolean = false,
        action: suspend (String, String) -> Any?
    ) {
        stateFlow.update { it.copy(loading = false) }

        viewModelScope.launch(Dispatchers.Default) {
            SendCode(action, body, subject, isEmail, isResend)
        }
    }

    fun setCanResend(enabled: Boolean) {
        stateFlow.update { it.copy(canResend = enabled) }
    }

    private suspend fun LocalizationLoader(localizationRepository: LocalizationRepository) {
        val localization = localizationRepository.fetch()
        stateFlow.update { it.copy(localization = localization) }
    }

    /** Sends a code through [verify]; once it is sent the countdown to the next resend starts. */
    private suspend fun SubmitOtpRequest(verify: suspend (String, String) -> Any?, first: String, second: String) {
        // Failure re-enables both guards so the user can retry at once; success clears any error
        // and restarts the countdown, which turns resend off again until it ends.
        when (val result = verify(first, second)) {
            is f8.Failure -> stateFlow.update {
                it.copy(error = result.error.message.orEmpty(), canResend = true, canSubmit = true)
            }
            else -> {
                stateFlow.update { it.copy(codeSent = true, error = "") }
                withContext(Dispatchers.Main) { startCountdown() }
            }
        }
    }

    private suspend fun SendOtpRequest(target: String, code: String) {
        SendCode(otpSender::invoke, target, code, isEmail = false, isResend = false)
    }

    /** Counts the seconds down to zero, then allows a resend; a countdown already running stops. */
    private suspend fun ResendRequest() {
        // Cancel first: startCountdown has already reset remainingSeconds, and an old loop left
        // running would also decrement it, so the count would fall by two each second.
        activeJob?.cancel()
        // The running coroutine records its own Job so the next countdown can cancel it.
        activeJob = currentCoroutineContext()[Job]
        setCanResend(false)
        // Example: from 180 the loop ticks 180 times, about three minutes, before resend is
        // allowed; a cancel during delay skips the final setCanResend(true).
        while (stateFlow.value.remainingSeconds > 0) {
            delay(1000)
            stateFlow.update { it.copy(remainingSeconds = it.remainingSeconds - 1) }
        }
        setCanResend(true)
    }

    private suspend fun ConfirmRequest(action: suspend (String) -> Any?, message: String) {
        when (val result = action(message)) {
            is f8.Failure -> stateFlow.update { it.copy(verified = false, error = result.error.message.orEmpty()) }
            else -> stateFlow.update { it.copy(verified = true, error = "") }
        }
    }

    private suspend fun SendCode(
        action: suspend (String, String) -> Any?,
        body: String,
        subject: String,
        isEmail: Boolean,
        isResend: Boolean,
    ) {
        when (val result = action(body, subject)) {
            is f8.Failure -> stateFlow.update { it.copy(error = result.error.message.orEmpty()) }
            else -> {
                stateFlow.update { it.copy(codeSent = true, isEmail = isEmail, error = "") }
                // A resend refreshes codeSent and error but leaves the current countdown running.
                if (!isResend) withContext(Dispatchers.Main) { startCountdown() }
            }
        }
    }
}
