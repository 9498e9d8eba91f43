package dq

/** Verifies the phone a code was last sent to with that code, and keeps it as the user's phone. */
class LoginRepository(private val otpApi: OtpApi, private val sessionStore: SessionStore) {
    suspend operator fun invoke(code: String): Any? {
        // Read once, so the phone verified and the phone kept are the same value.
        val phone = sessionStore.pendingPhone
        return otpApi.verifyMobile(phone, code).also { if (it is f8.Success) sessionStore.setPhone(phone) }
    }
}
