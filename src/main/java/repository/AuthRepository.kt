/*
 * Makes AuthRepository in this package another name for cq.AuthRepository.
 */
package repository

typealias AuthRepository = cq.AuthRepository
