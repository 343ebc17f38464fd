/*
 * Turns pick-mode choices into navigation: each method builds a destination from Destinations and
 * hands it to router.newRoot, so the chosen screen becomes the new navigation root.
 */
package com.t.book.rudolph.glue.pickmode.router

import com.t.book.core.model.model.book.BookManager
import com.t.book.features.pickmode.router.PickModeRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterPickModeRouter @Inject constructor(
    private val router: Router,
    private val bookManager: BookManager
) : PickModeRouter {

    override fun navigateToBookLanguagePicker(bookId: String) {
        router.newRoot(Destinations.bookLanguagePicker(bookId))
    }

    /**
     * The language travels as a name string, and page is left out, so readingPageSelection uses
     * its default page.
     */
    override fun navigateToReadingPageSelection(bookId: String, bookLanguageName: String) {
        router.newRoot(
            Destinations.readingPageSelection(
                bookId = bookId,
                bookLanguageName = bookLanguageName
            )
        )
    }

    /**
     * Takes the same arguments as the reading route but targets the coloring page selection
     * destination.
     */
    override fun navigateToColoringPageSelection(bookId: String, bookLanguageName: String) {
        router.newRoot(
            Destinations.coloringPageSelection(
                bookId = bookId,
                bookLanguageName = bookLanguageName
            )
        )
    }
}
