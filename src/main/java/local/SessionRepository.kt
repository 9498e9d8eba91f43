/*
 * Makes SessionRepository in this package another name for cp.SessionRepository.
 */
package local

typealias SessionRepository = cp.SessionRepository
