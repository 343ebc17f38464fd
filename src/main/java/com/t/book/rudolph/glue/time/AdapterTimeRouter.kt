/*
 * Routes the time feature to reading page selection through the shared Router.
 */
package com.t.book.rudolph.glue.time

import com.t.book.features.time.router.TimeRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterTimeRouter @Inject constructor(
    private val router: Router
) : TimeRouter {

    override fun navigateToPageSelection(
        page: Int,
        bookId: String,
        bookLanguageName: String
    ) {
        // Uses newRoot rather than add, so page selection becomes the root. The page, book id and
        // language name pass through unchanged.
        router.newRoot(
            destination = Destinations.readingPageSelection(
                page = page,
                bookId = bookId,
                bookLanguageName = bookLanguageName
            )
        )
    }

}
