package dq

/** Verifies a new phone with the code sent to it, and keeps it as the user's phone. */
class PushRegistrar(private val otpApi: OtpApi, private val sessionStore: SessionStore) {
    suspend operator fun invoke(phone: String, code: String): Any? =
        otpApi.verifyNewMobile(phone, code).also { if (it is f8.b_2) sessionStore.setPhone(phone) }
}
