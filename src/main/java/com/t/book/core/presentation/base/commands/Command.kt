package com.t.book.core.presentation.base.commands

/**
 * Contravariant in View, so a command for a supertype runs on subtypes.
 */
interface Command<in View> {
    fun execute(view: View)
}
