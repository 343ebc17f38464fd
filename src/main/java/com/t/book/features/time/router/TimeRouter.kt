/*
 * Declares one navigation call that opens page selection for a given book, page and language name.
 */
package com.t.book.features.time.router

interface TimeRouter {
    fun navigateToPageSelection(page: Int, bookId: String, bookLanguageName: String)
}
