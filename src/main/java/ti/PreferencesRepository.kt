package ti

import local.DataStoreManager

/**
 * The user's on-device preferences.
 */
class PreferencesRepository(
    val dataStoreManager: DataStoreManager,
)
