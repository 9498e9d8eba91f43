package dq

import local.DataStoreManager

/** The phone and email a code was last sent to, the phone verified, and this device's id. */
class SessionStore(
    private val dataStoreManager: DataStoreManager,
    val deviceId: String,
) {
    /**
     * Volatile, so a value set on one thread is seen on others. The pending values live in memory
     * only and are gone when the process ends.
     */
    @Volatile
    var pendingPhone: String = ""
        private set

    @Volatile
    var pendingEmail: String = ""
        private set

    fun setPendingPhone(phone: String) {
        pendingPhone = phone
    }

    fun setPendingEmail(email: String) {
        pendingEmail = email
    }

    /**
     * Unlike the pending values, the verified phone is written to the stored session.
     */
    fun setPhone(phone: String) = dataStoreManager.save { it.copy(phone = phone) }
}
