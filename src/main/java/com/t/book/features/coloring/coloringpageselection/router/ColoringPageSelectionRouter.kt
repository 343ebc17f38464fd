/*
 * Declares the screens coloring page selection can navigate to, passing book and language
 * identifiers along.
 */
package com.t.book.features.coloring.coloringpageselection.router

interface ColoringPageSelectionRouter {
    fun navigateToColoring(page: Int, bookId: String, bookLanguageName: String)
    fun navigateToLockedContent(productId: String, note :String)
    fun navigateToPickMode(bookId: String, bookLanguageName: String)
}
