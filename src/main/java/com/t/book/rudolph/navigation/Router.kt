/*
 * Extends CoreRouter with a call that batches several navigation commands into one.
 */
package com.t.book.rudolph.navigation

interface Router : CoreRouter {
	fun runTogether(action: CoreRouter.() -> Unit)
}
