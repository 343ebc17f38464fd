/*
 * Records CoreRouter calls as commands in call order without running them, so
 * RouterImpl.runTogether can enqueue them as one Transaction.
 */
package com.t.book.rudolph.navigation

internal class TransactionRouter : CoreRouter {
	private val commandList = mutableListOf<Navigation.Command>()

	/**
	 * Returns the live backing list, read-only only by its type. Later calls on this router still
	 * change what a held reference sees.
	 */
	val commands:List<Navigation.Command> get() = commandList

	override fun add(destination: Destination, modifier: Navigation.Modifier?) {
		commandList.add(Navigation.Command.Add(destination, modifier))
	}

	override fun replace(destination: Destination, modifier: Navigation.Modifier?) {
		commandList.add(Navigation.Command.Replace(destination, modifier))
	}

	override fun back() {
		commandList.add(Navigation.Command.Back())
	}

	override fun backTo(destination: Destination) {
		commandList.add(Navigation.Command.Back(destination))
	}

	override fun newRoot(destination: Destination, modifier: Navigation.Modifier?) {
		commandList.add(Navigation.Command.NewRoot(destination, modifier))
	}

}
