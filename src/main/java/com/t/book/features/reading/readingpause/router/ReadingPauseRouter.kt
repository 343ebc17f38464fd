/*
 * Navigation from the pause screen: back, or on to the book tutorial.
 */
package com.t.book.features.reading.readingpause.router

interface ReadingPauseRouter {
    fun back()

    fun navigateToBookTutorial()
}
