/*
 * Declares navigation targets; the page-selection routes take a book ID and a book language name.
 */
package com.t.book.features.pickmode.router

interface PickModeRouter {
    fun navigateToColoringPageSelection(bookId: String, bookLanguageName: String)
    fun navigateToReadingPageSelection(bookId: String, bookLanguageName: String)
    fun navigateToBookLanguagePicker(bookId: String)
}
