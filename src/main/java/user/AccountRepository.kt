/*
 * Exposes cq.AccountRepository in package user under the same name.
 */
package user

typealias AccountRepository = cq.AccountRepository
