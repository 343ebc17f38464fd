/*
 * Implements the reading-pause router by delegating to the app Router: back calls its back, and
 * the tutorial action passes a BOOK-type tutorial destination to its add.
 */
package com.t.book.rudolph.glue.reading.readingpause

import com.t.book.core.presentation.model.tutorial.TutorialType
import com.t.book.features.reading.readingpause.router.ReadingPauseRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterReadingPauseRouter @Inject constructor(
    private val router: Router
) : ReadingPauseRouter {
    override fun back() {
        router.back()
    }

    override fun navigateToBookTutorial() {
        router.add(Destinations.tutorial(TutorialType.BOOK))
    }
}
