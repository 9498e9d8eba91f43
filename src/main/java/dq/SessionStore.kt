package dq

import local.DataStoreManager

/** The phone being verified and the one verified, with this device's id. */
class SessionStore(
    private val dataStoreManager: DataStoreManager,
    val deviceId: String,
) {
    @Volatile
    var pendingPhone: String = ""
        private set

    val email: String get() = dataStoreManager.current.email

    fun setPendingPhone(phone: String) {
        pendingPhone = phone
    }

    fun setPhone(phone: String) = dataStoreManager.save { it.copy(phone = phone) }
}
