/*
 * Makes prefs.UserPreferences usable in this package; same type.
 */
package datasource

typealias UserPreferences = prefs.UserPreferences
