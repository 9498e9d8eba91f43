package dq

/** Verifies the user's email with the code sent to it. */
class CodeSender(private val otpApi: OtpApi, private val sessionStore: SessionStore) {
    suspend operator fun invoke(code: String): Any? = otpApi.verifyEmail(sessionStore.email, code)
}
