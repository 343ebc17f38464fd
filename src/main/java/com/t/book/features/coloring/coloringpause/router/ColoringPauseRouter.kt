/*
 * Lets the pause screen go back or open the coloring tutorial.
 */
package com.t.book.features.coloring.coloringpause.router

interface ColoringPauseRouter {
    fun back()

    fun navigateToColoringTutorial()
}
