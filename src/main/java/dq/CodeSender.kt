package dq

/** Verifies the email a code was last sent to with that code. */
class CodeSender(private val otpApi: OtpApi, private val sessionStore: SessionStore) {
    /**
     * Uses the email of the last successful send; empty when none has succeeded.
     */
    suspend operator fun invoke(code: String): Any? = otpApi.verifyEmail(sessionStore.pendingEmail, code)
}
