/*
 * Turns each router call into a Navigation command and enqueues it on the Navigator at once.
 * runTogether instead collects the calls made inside its block into a single Transaction command.
 */
package com.t.book.rudolph.navigation

class RouterImpl(private val mNavigator: Navigator) : Router {
	override fun add(destination: Destination, modifier: Navigation.Modifier?) {
		mNavigator.enqueue(Navigation.Command.Add(destination, modifier))
	}

	override fun replace(destination: Destination, modifier: Navigation.Modifier?) {
		mNavigator.enqueue(Navigation.Command.Replace(destination, modifier))
	}

	override fun back() {
		mNavigator.enqueue(Navigation.Command.Back())
	}

	override fun backTo(destination: Destination) {
		mNavigator.enqueue(Navigation.Command.Back(destination))
	}

	override fun newRoot(destination: Destination, modifier: Navigation.Modifier?) {
		mNavigator.enqueue(Navigation.Command.NewRoot(destination, modifier))
	}

	override fun runTogether(action: CoreRouter.() -> Unit) {
		// The block runs synchronously against a fresh TransactionRouter, so only calls made
		// before it returns are batched. An empty block still enqueues an empty Transaction.
		val router = TransactionRouter().apply(action)
		mNavigator.enqueue(Navigation.Command.Transaction(router.commands))
	}

}
