/*
 * Makes cp.AccountRepositoryImpl usable in this package; same type.
 */
package datarepository

typealias AccountRepositoryImpl = cp.AccountRepositoryImpl
