package dq

/** Sends a one-time code to a phone. */
class OtpSender(private val otpApi: OtpApi) {
    suspend operator fun invoke(phone: String, cfToken: String): Any? = otpApi.sendMobile(phone, cfToken)
}
