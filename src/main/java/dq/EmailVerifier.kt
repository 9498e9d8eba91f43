package dq

/** Checks that a new phone is free, and sends it a code. */
class EmailVerifier(private val otpApi: OtpApi, private val sessionStore: SessionStore) {
    suspend operator fun invoke(countryCode: String, phone: String): Any? =
        otpApi.checkPhone(sessionStore.deviceId, countryCode, phone).also {
            // Kept as the country code followed directly by the number, with nothing between them.
            if (it is f8.Success) sessionStore.setPendingPhone(countryCode + phone)
        }
}
