/*
 * Implements the collectibles feature's router by casting the injected Router to CoreRouter and
 * opening reading page selection through newRoot rather than add.
 */
package com.t.book.rudolph.glue.collectibles

import com.t.book.features.collectibles.router.CollectiblesRouter
import com.t.book.rudolph.navigation.CoreRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterCollectiblesRouter @Inject constructor(
    private val router: Router,
) : CollectiblesRouter {

    /**
     * page and bookId are passed by position, so their order must match the readingPageSelection
     * parameters.
     */
    override fun navigateToPageSelection(page: Int, bookId: String, bookLanguageName: String) =
        (router as CoreRouter).newRoot(
            Destinations.readingPageSelection(page, bookId, bookLanguageName = bookLanguageName)
        )
}
