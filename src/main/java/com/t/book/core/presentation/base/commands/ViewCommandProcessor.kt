package com.t.book.core.presentation.base.commands

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedList

/**
 * Holds commands for a view until one observes: commands enqueued while no view is started wait in
 * order and run once the observing owner is started; later ones run at once while it stays started.
 * A new observe replaces the previous view; a destroyed owner lets go of its view.
 */
open class ViewCommandProcessor<V> {

    private val commands = LinkedList<Command<V>>()
    private var view: V? = null
    private var owner: LifecycleOwner? = null
    private var isActive = false

    fun observe(owner: LifecycleOwner, view: V) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        this.owner = owner
        this.view = view
        isActive = false
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (this@ViewCommandProcessor.owner !== source) {
                    source.lifecycle.removeObserver(this)
                    return
                }
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        isActive = true
                        executeCommands()
                    }
                    Lifecycle.Event.ON_STOP -> isActive = false
                    Lifecycle.Event.ON_DESTROY -> {
                        source.lifecycle.removeObserver(this)
                        isActive = false
                        this@ViewCommandProcessor.owner = null
                        this@ViewCommandProcessor.view = null
                    }
                    else -> Unit
                }
            }
        })
    }

    fun enqueue(command: Command<V>) {
        commands.add(command)
        executeCommands()
    }

    private fun executeCommands() {
        while (isActive && commands.isNotEmpty()) {
            val currentView = view ?: return
            commands.poll()?.execute(currentView)
        }
    }
}
