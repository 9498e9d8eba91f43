/*
 * Every field has a default, so OtpState() starts idle: no time left, resend and submit allowed,
 * nothing sent or verified.
 */
package bs

import lq.Localization

data class OtpState(
    val remainingSeconds: Int = 0,
    val canResend: Boolean = true,
    val canSubmit: Boolean = true,
    val loading: Boolean = false,
    val codeSent: Boolean = false,
    val isEmail: Boolean = false,
    val verified: Boolean = false,
    val error: String = "",
    val localization: Localization = Localization(),
)
