/*
 * Wraps the backend's one-time-code endpoints. Each method posts one request and returns the
 * answer as an Outcome of a string map, without touching any stored state. Sending carries a
 * cfToken, the phone check a device id, and verifying pairs the code with its phone or email.
 */
package dq

import com.lanvetec.data.model.request.CheckExistingPhoneRequest
import com.lanvetec.data.model.request.ResendEmailOTPRequest
import com.lanvetec.data.model.request.ResendMobileOTPRequest
import com.lanvetec.data.model.request.VerifyMobileOTPRequest
import f8.Outcome
import network.ApiRepository

/** The backend's one-time-code endpoints, shared by the senders and verifiers. */
class OtpApi(private val api: ApiRepository) {
    suspend fun sendMobile(phone: String, cfToken: String): Outcome<Map<String, String>> =
        api.post("otp/mobile/send", ResendMobileOTPRequest(phone, cfToken))

    suspend fun sendEmail(email: String, cfToken: String): Outcome<Map<String, String>> =
        api.post("otp/email/send", ResendEmailOTPRequest(email, cfToken, "General"))

    suspend fun checkPhone(uuid: String, countryCode: String, phone: String): Outcome<Map<String, String>> =
        api.post("otp/phone/check", CheckExistingPhoneRequest(uuid, countryCode, phone))

    suspend fun verifyMobile(phone: String, code: String): Outcome<Map<String, String>> =
        api.post("otp/mobile/verify", VerifyMobileOTPRequest(phone, code))

    /**
     * Email verification posts a plain map with the keys email and otp rather than a request
     * class.
     */
    suspend fun verifyEmail(email: String, code: String): Outcome<Map<String, String>> =
        api.post("otp/email/verify", mapOf("email" to email, "otp" to code))
}
