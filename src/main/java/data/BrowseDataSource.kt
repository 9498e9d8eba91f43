/*
 * Gives CategoryRepository a second name; both denote one class.
 */
package data

typealias BrowseDataSource = CategoryRepository
