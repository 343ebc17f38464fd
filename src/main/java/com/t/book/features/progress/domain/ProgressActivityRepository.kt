package com.t.book.features.progress.domain

import com.t.book.core.presentation.model.analytics.Events

interface ProgressActivityRepository {
    fun logFirebaseButtonEvent(events: Events.Buttons)

    fun startClickSound()

    fun setBackgroundSaturation(value: Float)

    /**
     * Drawable id of the app's own progress icon.
     */
    val progressIcon: Int
}
