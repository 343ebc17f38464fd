/*
 * Activity-level services that the reading pause screen calls: closing the pause dialog, starting
 * and stopping background music, the click sound, analytics events and the pause icon.
 */
package com.t.book.features.reading.readingpause.domain

import com.t.book.core.presentation.model.analytics.Events

interface ReadingPauseActivityRepository {
    fun onPauseDialogClose()

    fun startBackgroundMusic()

    fun stopBackgroundMusic()

    fun logFirebaseButtonEvent(events: Events.Buttons)

    fun logFirebasePropertiesEvent(events: Events.AppProperties, eventValue: String)

    fun startClickSound()

    /**
     * Drawable id of the app's own pause icon.
     */
    fun getPauseIcon(): Int
}
