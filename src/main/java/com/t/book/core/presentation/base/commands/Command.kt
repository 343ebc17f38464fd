package com.t.book.core.presentation.base.commands

/**
 * Contravariant in View, so a command for a supertype runs on subtypes.
 */
interface Command<in View> {
    fun execute(view: View)
}

/**
 * Builds a Command from a lambda. The view is both the receiver and the parameter, so the body may
 * call the view's members directly, name the view (`view ->`) or use `it`.
 */
inline fun <View> Command(crossinline block: View.(View) -> Unit): Command<View> =
    object : Command<View> {
        override fun execute(view: View) {
            view.block(view)
        }
    }
