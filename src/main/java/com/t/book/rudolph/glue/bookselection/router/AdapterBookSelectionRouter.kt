/*
 * Adapts the book-selection feature's router to the app's navigation by casting the injected
 * Router to CoreRouter and opening the language picker or main screen through newRoot.
 */
package com.t.book.rudolph.glue.bookselection.router

import com.t.book.features.bookselection.router.BookSelectionRouter
import com.t.book.rudolph.navigation.CoreRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterBookSelectionRouter @Inject constructor(
    private val router: Router,
) : BookSelectionRouter {

    /**
     * The cast throws ClassCastException if the bound Router is not a CoreRouter.
     */
    override fun navigateToBookLanguagePicker(bookId: String) =
        (router as CoreRouter).newRoot(Destinations.bookLanguagePicker(bookId))

    override fun navigateToMain() = (router as CoreRouter)
        .newRoot(Destinations.main())
}
