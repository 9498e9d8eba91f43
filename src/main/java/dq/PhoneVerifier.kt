package dq

/** Sends the phone a new code to verify it with: the phone code sender. */
typealias PhoneVerifier = OtpSender
