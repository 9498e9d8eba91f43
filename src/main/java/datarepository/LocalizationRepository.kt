/*
 * Makes cp.LocalizationRepository usable in this package; same type.
 */
package datarepository

typealias LocalizationRepository = cp.LocalizationRepository
