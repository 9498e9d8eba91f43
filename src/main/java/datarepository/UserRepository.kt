/*
 * Makes cp.UserRepository usable in this package; same type.
 */
package datarepository

typealias UserRepository = cp.UserRepository
