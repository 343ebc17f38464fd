package com.t.book.features.coloring.coloring.domain

import com.t.book.core.presentation.model.analytics.Events

/**
 * What the coloring screen asks of the app around it.
 */
interface ColoringActivityRepository {
    fun startClickSound()

    fun startBackgroundMusic()

    fun setBackgroundSaturation(value: Float)

    fun logFirebaseButtonEvent(events: Events.Buttons)
}
