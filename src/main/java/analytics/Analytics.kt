/*
 * Lets code in this package write ti.Analytics as plain Analytics.
 */
package analytics

typealias Analytics = ti.Analytics
