/*
 * Sends the progress feature back to reading page selection at a given page, making that screen
 * the new root via the app Router.
 */
package com.t.book.rudolph.glue.progress

import com.t.book.features.progress.router.ProgressRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterProgressRouter @Inject constructor(
    private val router: Router
) : ProgressRouter {

    /**
     * Unlike the pick-mode router, this passes page explicitly rather than relying on the
     * destination's default.
     */
    override fun navigateToPageSelection(page: Int, bookId: String, bookLanguageName: String) {
        router.newRoot(
            Destinations.readingPageSelection(
                page = page,
                bookId = bookId,
                bookLanguageName = bookLanguageName
            )
        )
    }
}
