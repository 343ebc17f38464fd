/*
 * Maps the coloring feature's navigation requests onto CoreRouter. The tutorial, palette picker
 * and pause screens are opened with add on top of the current screen, while page selection goes
 * through newRoot. Every method casts the injected Router to CoreRouter, which throws
 * ClassCastException if another Router implementation is bound.
 */
package com.t.book.rudolph.glue.coloring.coloring

import com.t.book.core.presentation.model.tutorial.TutorialType
import com.t.book.features.coloring.coloring.router.ColoringRouter
import com.t.book.rudolph.navigation.CoreRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterColoringRouter @Inject constructor(
    private val router: Router,
) : ColoringRouter {

    override fun navigateToColoringTutorial() =
        (router as CoreRouter).add(Destinations.tutorial(TutorialType.COLORING))

    /**
     * Arguments are passed by name, so the order of bookId, paletteId and bookLanguageName here
     * need not match the destination's parameters.
     */
    override fun navigateToPalettePicker(
        bookId: String,
        paletteId: Int,
        bookLanguageName: String,
    ) = (router as CoreRouter)
        .add(
            Destinations.palettePicker(
                bookId = bookId,
                paletteId = paletteId,
                bookLanguageName = bookLanguageName,
            )
        )

    override fun navigateToColoringPause(
        bookId: String,
        page: Int,
        bookLanguageName: String,
    ) = (router as CoreRouter)
        .add(
            Destinations.coloringPause(
                page = page,
                bookId = bookId,
                bookLanguageName = bookLanguageName,
            )
        )

    /**
     * isFromFullColoredImage is forwarded unchanged to the page-selection destination. It is the
     * only flag this adapter passes through.
     */
    override fun coloringPageSelection(
        bookId: String,
        page: Int,
        isFromFullColoredImage: Boolean,
        bookLanguageName: String,
    ) =
        (router as CoreRouter).newRoot(
            Destinations.coloringPageSelection(
                bookId = bookId,
                page = page,
                isFromFullColoredImage = isFromFullColoredImage,
                bookLanguageName = bookLanguageName,
            )
        )
}
