/*
 * Makes LocalizationRepository in this package another name for cp.LocalizationRepository.
 */
package localization

typealias LocalizationRepository = cp.LocalizationRepository
