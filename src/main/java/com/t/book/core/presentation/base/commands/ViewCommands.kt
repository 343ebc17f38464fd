package com.t.book.core.presentation.base.commands

/**
 * Wraps a lambda in a Command, so callers need no anonymous object. The view is both the receiver
 * and the parameter, so the body may call its members directly, name it or use `it`.
 */
inline fun <reified V> ViewCommandProcessor<V>.enqueue(crossinline command: V.(V) -> Unit) {
    val commandImpl = object : Command<V> {
        override fun execute(view: V) {
            view.command(view)
        }
    }
    enqueue(commandImpl)
}
