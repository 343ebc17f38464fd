/*
 * Declares navigation from the reading-end screen to a book's page selection.
 */
package com.t.book.features.reading.readingend.router

interface ReadingEndRouter {

    fun navigateToPageSelection(
        page: Int = 0,
        bookId: String,
        isFromEnd: Boolean = false,
        bookLanguageName: String
    )
}
