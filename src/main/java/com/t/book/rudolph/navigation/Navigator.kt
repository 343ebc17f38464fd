package com.t.book.rudolph.navigation

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs the router's commands on the attached activity's fragment manager. While no activity is
 * attached (before onResume, after onPause) commands are held and run in order on the next attach.
 *
 * The root screen is added without a back-stack entry; every Add puts one entry named after the
 * destination id, so Back pops one screen and Back on the root finishes the activity.
 */
@Singleton
class Navigator @Inject constructor() {

	private var activity: FragmentActivity? = null
	private var containerId: Int = 0
	private val pendingCommands = mutableListOf<Navigation.Command>()
	private val mainHandler = Handler(Looper.getMainLooper())

	fun attach(activity: FragmentActivity, containerId: Int) {
		this.activity = activity
		this.containerId = containerId
		val commands = pendingCommands.toList()
		pendingCommands.clear()
		commands.forEach { apply(activity, it) }
	}

	fun detach() {
		activity = null
	}

	/**
	 * Posted to the main thread, so a command never runs inside a fragment transaction that is
	 * still executing (a router call from a fragment's lifecycle callback).
	 */
	fun enqueue(command: Navigation.Command) {
		mainHandler.post {
			val current = activity
			if (current == null) {
				pendingCommands.add(command)
			} else {
				apply(current, command)
			}
		}
	}

	private fun apply(activity: FragmentActivity, command: Navigation.Command) {
		val fragmentManager = activity.supportFragmentManager
		when (command) {
			is Navigation.Command.Add -> add(fragmentManager, command)
			is Navigation.Command.Replace -> {
				if (fragmentManager.backStackEntryCount > 0) {
					fragmentManager.popBackStackImmediate()
					add(fragmentManager, command.toAdd())
				} else {
					newRoot(fragmentManager, command.destination, command.modifier)
				}
			}
			is Navigation.Command.NewRoot -> newRoot(fragmentManager, command.destination, command.modifier)
			is Navigation.Command.Back -> back(activity, fragmentManager, command.destination)
			is Navigation.Command.Transaction -> command.commands.forEach { apply(activity, it) }
		}
	}

	private fun add(fragmentManager: FragmentManager, command: Navigation.Command.Add) {
		val fragmentFrom = fragmentManager.findFragmentById(containerId)
		val fragmentTo = command.destination.newFragmentWithIdArg()
		val transaction = fragmentManager.beginTransaction()
		command.modifier?.onTransaction(transaction, fragmentFrom, fragmentTo)
		transaction
			.add(containerId, fragmentTo, command.destination.toId())
			.addToBackStack(command.destination.toId())
			.commit()
		fragmentManager.executePendingTransactions()
	}

	private fun newRoot(fragmentManager: FragmentManager, destination: Destination, modifier: Navigation.Modifier?) {
		if (fragmentManager.backStackEntryCount > 0) {
			fragmentManager.popBackStackImmediate(
				fragmentManager.getBackStackEntryAt(0).id,
				FragmentManager.POP_BACK_STACK_INCLUSIVE
			)
		}
		val fragmentFrom = fragmentManager.findFragmentById(containerId)
		val fragmentTo = destination.newFragmentWithIdArg()
		val transaction = fragmentManager.beginTransaction()
		modifier?.onTransaction(transaction, fragmentFrom, fragmentTo)
		fragmentManager.fragments
			.filter { it.id == containerId }
			.forEach { transaction.remove(it) }
		transaction
			.add(containerId, fragmentTo, destination.toId())
			.commit()
		fragmentManager.executePendingTransactions()
	}

	private fun back(activity: FragmentActivity, fragmentManager: FragmentManager, destination: Destination?) {
		if (destination == null) {
			if (fragmentManager.backStackEntryCount > 0) {
				fragmentManager.popBackStackImmediate()
			} else {
				activity.finish()
			}
			return
		}
		val id = destination.toId()
		val isInBackStack = (0 until fragmentManager.backStackEntryCount)
			.any { fragmentManager.getBackStackEntryAt(it).name == id }
		if (isInBackStack) {
			fragmentManager.popBackStackImmediate(id, 0)
		} else if (fragmentManager.findFragmentByTag(id) != null && fragmentManager.backStackEntryCount > 0) {
			// The destination is the root: everything above it goes.
			fragmentManager.popBackStackImmediate(
				fragmentManager.getBackStackEntryAt(0).id,
				FragmentManager.POP_BACK_STACK_INCLUSIVE
			)
		}
	}
}
