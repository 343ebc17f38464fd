/*
 * Declares the navigation calls that RouterImpl enqueues at once and TransactionRouter records
 * into a batch.
 */
package com.t.book.rudolph.navigation

interface CoreRouter {
	fun add(destination: Destination, modifier: Navigation.Modifier? = null)
	fun replace(destination: Destination, modifier: Navigation.Modifier? = null)
	fun back()
	fun backTo(destination: Destination)
	fun newRoot(destination: Destination, modifier: Navigation.Modifier? = null)
}
