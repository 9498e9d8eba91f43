/*
 * Makes cp.LocalizationRepository usable here under the same name; same type.
 */
package data

typealias LocalizationRepository = cp.LocalizationRepository
