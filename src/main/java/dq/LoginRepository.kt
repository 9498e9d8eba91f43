package dq

/** Signs the pending phone in with the code sent to it, and keeps it as the user's phone. */
class LoginRepository(private val otpApi: OtpApi, private val sessionStore: SessionStore) {
    suspend operator fun invoke(code: String): Any? {
        val phone = sessionStore.pendingPhone
        return otpApi.verifyMobile(phone, code).also { if (it is f8.b_2) sessionStore.setPhone(phone) }
    }
}
