/*
 * Turns the palette picker's navigation requests into calls on the app Router: a request for
 * locked content slides the subscriptions screen in on top, and back goes one step back.
 */
package com.t.book.rudolph.glue.coloring.palettepicker

import com.t.book.features.coloring.palettepicker.router.PalettePickerRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import com.t.book.rudolph.navigation.modifierSlide
import javax.inject.Inject

class AdapterPalettePickerRouter @Inject constructor(
    private val router: Router
) : PalettePickerRouter {
    /**
     * Opens the same subscriptions destination whatever product id or item id is passed in.
     */
    override fun navigateToLockedContent(
        bookPalettesProductId: String,
        id: String
    ) {
        router.add(
            Destinations.subscriptions(),
            modifierSlide()
        )
    }

    override fun back() {
        router.back()
    }
}
