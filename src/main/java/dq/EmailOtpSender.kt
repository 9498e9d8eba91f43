package dq

/** Sends a one-time code to an email address, and keeps it as the one to verify. */
class EmailOtpSender(private val otpApi: OtpApi, private val sessionStore: SessionStore) {
    /**
     * Only a successful send replaces the email kept for verification.
     */
    suspend operator fun invoke(email: String, cfToken: String): Any? =
        otpApi.sendEmail(email, cfToken).also { if (it is f8.Success) sessionStore.setPendingEmail(email) }
}
