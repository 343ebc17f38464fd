/*
 * Implements the language picker's navigation by calling Router.newRoot with a destination from
 * Destinations. Going to book selection reads the available book ids from BookManager at call
 * time.
 */
package com.t.book.rudolph.glue.booklanguagepicker.router

import com.t.book.core.model.model.book.BookManager
import com.t.book.features.booklanguagepicker.router.BookLanguagePickerRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterBookLanguagePickerRouter @Inject constructor(
    private val router: Router,
    private val bookManager: BookManager,
) : BookLanguagePickerRouter {

    override fun navigateToBookSelection() {
        router.newRoot(Destinations.bookSelection(bookManager.getAvailableBookIds()))
    }

    /**
     * Both arguments go straight into the pick-mode destination, with no check here that the book
     * or language exists.
     */
    override fun navigateToPickMode(bookId: String, bookLanguageName: String) {
        router.newRoot(Destinations.pickMode(bookId, bookLanguageName))
    }
}
