package dq

/** Sends a one-time code to an email address. */
class EmailOtpSender(private val otpApi: OtpApi) {
    suspend operator fun invoke(email: String, cfToken: String): Any? = otpApi.sendEmail(email, cfToken)
}
