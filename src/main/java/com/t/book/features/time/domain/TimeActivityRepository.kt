package com.t.book.features.time.domain

import com.t.book.core.presentation.model.analytics.Events

interface TimeActivityRepository {
    fun startClickSound()

    fun setBackgroundSaturation(value: Float)

    fun logFirebaseButtonEvent(events: Events.Buttons)

    /**
     * Drawable id of the app's own time icon.
     */
    fun getTimeIcon(): Int
}
