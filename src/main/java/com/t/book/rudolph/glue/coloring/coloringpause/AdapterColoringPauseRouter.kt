/*
 * Maps the coloring pause feature's navigation onto the app Router: back delegates directly, and
 * the tutorial request adds the coloring tutorial destination.
 */
package com.t.book.rudolph.glue.coloring.coloringpause

import com.t.book.core.presentation.model.tutorial.TutorialType
import com.t.book.features.coloring.coloringpause.router.ColoringPauseRouter
import com.t.book.rudolph.navigation.CoreRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterColoringPauseRouter @Inject constructor(
    private val router: Router
) : ColoringPauseRouter {

    override fun back() {
        router.back()
    }

    /**
     * The injected Router must be a CoreRouter; any other implementation makes this cast throw
     * ClassCastException.
     */
    override fun navigateToColoringTutorial() {
        (router as CoreRouter).add(Destinations.tutorial(TutorialType.COLORING))
    }
}
