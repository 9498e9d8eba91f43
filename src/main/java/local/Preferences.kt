/*
 * Makes Preferences in this package another name for prefs.AppPreferences, the class holding a
 * DataStoreManager.
 */
package local

typealias Preferences = prefs.AppPreferences
