/*
 * Declares what the collectibles screen needs from its host: click sounds, button analytics and
 * background saturation.
 */
package com.t.book.features.collectibles.domain

import com.t.book.core.presentation.model.analytics.Events

interface CollectiblesActivityRepository {
    fun startClickSound()

    fun logFirebaseButtonEvent(events: Events.Buttons)

    fun setBackgroundSaturation(value: Float)
}
