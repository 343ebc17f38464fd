/*
 * Contract for navigating to page selection for a given book, page and language.
 */
package com.t.book.features.progress.router

interface ProgressRouter {
    fun navigateToPageSelection(
        page: Int,
        bookId: String,
        bookLanguageName: String
    )
}
