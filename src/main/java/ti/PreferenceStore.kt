package ti

import local.DataStoreManager

/** The user's stored preferences. */
class PreferenceStore(
    val dataStoreManager: DataStoreManager,
)
