package ti

import local.DataStoreManager

/** The user's app settings. */
class SettingsRepository(
    val dataStoreManager: DataStoreManager,
)
