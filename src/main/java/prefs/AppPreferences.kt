package prefs

import local.DataStoreManager

/** The app's stored preferences. */
class AppPreferences(val dataStoreManager: DataStoreManager)
