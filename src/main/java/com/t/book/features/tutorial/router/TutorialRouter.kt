/*
 * Gives the tutorial feature one navigation step: going back.
 */
package com.t.book.features.tutorial.router

interface TutorialRouter {
    fun back()
}
