/*
 * Gives CategoryRepository another name; both denote the same class.
 */
package data

typealias SportRepository = CategoryRepository
