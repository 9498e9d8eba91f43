package dq

/** Sends the phone a new code to verify it with. */
class PhoneVerifier(private val otpApi: OtpApi) {
    suspend operator fun invoke(phone: String, cfToken: String): Any? = otpApi.sendMobile(phone, cfToken)
}
