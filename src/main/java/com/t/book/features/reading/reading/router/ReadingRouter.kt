/*
 * Navigation targets reachable from the reading screen: pause, page selection, book end, locked
 * content, tutorial and paywall.
 */
package com.t.book.features.reading.reading.router

interface ReadingRouter {
    /**
     * uniqueWords is a Set, so repeated words count once.
     */
    fun navigateToPause(
        page: Int,
        pageCount: Int,
        uniqueWords: Set<String>,
        collectiblesCount: Int,
        bookId: String,
        bookLanguageName: String
    )

    fun navigateToPageSelection(bookId: String, currentPage: Int, bookLanguageName: String)

    fun navigateToBookEnd(bookId: String, page: Int, bookLanguageName: String)

    fun navigateToLockedContent(productId: String, note: String)

    fun navigateToBookTutorial()

    fun navigateToPaywall()
}
