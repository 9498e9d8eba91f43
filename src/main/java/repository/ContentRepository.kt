/*
 * Makes ContentRepository in this package another name for cq.ContentRepository.
 */
package repository

typealias ContentRepository = cq.ContentRepository
