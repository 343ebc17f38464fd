package com.t.book.core.presentation.base.commands

/**
 * Wraps a receiver lambda in a Command, so callers need no anonymous object.
 */
inline fun <reified V> ViewCommandProcessor<V>.enqueue(crossinline command: V.() -> Unit) {
    val commandImpl = object : Command<V> {
        override fun execute(view: V) {
            view.command()
        }
    }
    enqueue(commandImpl)
}
