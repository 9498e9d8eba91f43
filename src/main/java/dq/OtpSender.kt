package dq

/** Sends a one-time code to a phone, and keeps it as the one to verify. */
class OtpSender(private val otpApi: OtpApi, private val sessionStore: SessionStore) {
    /**
     * Only a successful send replaces the phone kept for verification; the number is kept as
     * given.
     */
    suspend operator fun invoke(phone: String, cfToken: String): Any? =
        otpApi.sendMobile(phone, cfToken).also { if (it is f8.Success) sessionStore.setPendingPhone(phone) }
}
