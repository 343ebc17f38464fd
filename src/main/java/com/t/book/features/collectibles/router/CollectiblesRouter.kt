/*
 * Navigation contract for moving from collectibles to picking a page of a given book in a given
 * language.
 */
package com.t.book.features.collectibles.router

interface CollectiblesRouter {

    fun navigateToPageSelection(page: Int, bookId: String, bookLanguageName: String)
}
