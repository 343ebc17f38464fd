/*
 * Maps the page-selection feature's navigation requests onto the app router. Pick mode and
 * coloring replace the root destination, while locked content adds the subscriptions destination
 * with a slide modifier.
 */
package com.t.book.rudolph.glue.coloring.coloringpageselection

import com.t.book.features.coloring.coloringpageselection.router.ColoringPageSelectionRouter
import com.t.book.rudolph.navigation.CoreRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import com.t.book.rudolph.navigation.modifierSlide
import javax.inject.Inject

class AdapterColoringPageSelectionRouter @Inject constructor(
    private val router: Router
) : ColoringPageSelectionRouter {

    /**
     * The injected Router is cast to CoreRouter to call newRoot; any other Router implementation
     * throws ClassCastException here and in navigateToColoring.
     */
    override fun navigateToPickMode(bookId: String, bookLanguageName: String) {
        (router as CoreRouter).newRoot(Destinations.pickMode(bookId, bookLanguageName))
    }

    override fun navigateToColoring(page: Int, bookId: String, bookLanguageName: String) {
        (router as CoreRouter).newRoot(Destinations.coloring(page, bookId, bookLanguageName))
    }

    override fun navigateToLockedContent(productId: String, note: String) {
        router.add(
            Destinations.subscriptions(),
            modifierSlide()
        )
    }
}
