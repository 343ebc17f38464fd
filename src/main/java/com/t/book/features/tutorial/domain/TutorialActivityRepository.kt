/*
 * Gives the tutorial feature one operation: starting the click sound.
 */
package com.t.book.features.tutorial.domain

interface TutorialActivityRepository {
    fun startClickSound()
}
