/*
 * Makes LocalizationRepository in this package another name for cp.LocalizationRepository.
 */
package repository

typealias LocalizationRepository = cp.LocalizationRepository
