package ti

import local.DataStoreManager

/** The stored session. */
class SessionStore(
    val dataStoreManager: DataStoreManager,
)
