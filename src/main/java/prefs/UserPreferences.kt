package prefs

import local.DataStoreManager

/** The user's stored preferences. */
class UserPreferences(val dataStoreManager: DataStoreManager)
