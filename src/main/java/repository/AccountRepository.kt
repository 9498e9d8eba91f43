/*
 * Makes AccountRepository in this package another name for cq.AccountRepository.
 */
package repository

typealias AccountRepository = cq.AccountRepository
