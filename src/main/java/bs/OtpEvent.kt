/*
 * Because the interface is sealed, a when over OtpEvent can cover every case without an else. Each
 * event is a data class holding only strings, so two events with equal fields compare equal.
 */
package bs

/** What the user does on the one-time-code screens. */
sealed interface OtpEvent

data class ResendOtp(val phone: String, val name: String) : OtpEvent

data class SubmitOtp(val countryCode: String, val phone: String) : OtpEvent

data class SendOtp(val target: String, val code: String) : OtpEvent

data class VerifyCode(val body: String, val subject: String) : OtpEvent

data class VerifyEmail(val body: String, val subject: String) : OtpEvent

data class ConfirmPhone(val message: String) : OtpEvent

data class ConfirmEmail(val message: String) : OtpEvent

data class ShowError(val message: String) : OtpEvent

data class SubmitEmailOtp(val body: String, val subject: String) : OtpEvent
