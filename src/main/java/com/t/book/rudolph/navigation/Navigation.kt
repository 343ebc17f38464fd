/*
 * Defines the commands that routers enqueue and the Modifier hook that adjusts a fragment
 * transaction.
 */
package com.t.book.rudolph.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

interface Navigation {

	sealed class Command {
		class Add(val destination: Destination, val modifier: Modifier? = null) : Command()
		class Replace(val destination: Destination, val modifier: Modifier? = null) : Command() {
			/**
			 * Keeps the destination and modifier; only the kind of command changes.
			 */
			fun toAdd() = Add(destination, modifier)
		}
		class NewRoot(val destination: Destination, val modifier: Modifier? = null) : Command() {
			fun toAdd() = Add(destination, modifier)
		}
		class Back @JvmOverloads constructor(val destination: Destination? = null) : Command()
		class Transaction(val commands: List<Command>) : Command()
	}

	interface Modifier {
		fun onTransaction(transaction: FragmentTransaction, fragmentFrom: Fragment?, fragmentTo: Fragment)
	}
}
