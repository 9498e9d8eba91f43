/*
 * Lets this package use wo.BaseViewModel, keeping its state type S.
 */
package base

typealias BaseViewModel<S> = wo.BaseViewModel<S>
