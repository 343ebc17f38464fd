/*
 * Declares the screen's two side effects: Firebase button logging and a click sound.
 */
package com.t.book.features.pickmode.domain

import com.t.book.core.presentation.model.analytics.Events

interface PickModeActivityRepository {
    fun logFirebaseButtonEvent(events: Events.Buttons)
    fun startClickSound()
}
