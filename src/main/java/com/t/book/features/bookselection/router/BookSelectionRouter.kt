/*
 * Navigation contract for book selection: open a given book's language picker, or go to main.
 */
package com.t.book.features.bookselection.router

public interface BookSelectionRouter {
    public fun navigateToBookLanguagePicker(bookId: String)

    public fun navigateToMain()
}
