package dq

/** Sends a code again to the phone it is given: the phone code sender. */
typealias PushRegistrar = OtpSender
