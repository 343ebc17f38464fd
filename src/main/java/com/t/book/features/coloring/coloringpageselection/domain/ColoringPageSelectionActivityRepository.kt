/*
 * Groups the host services the page selection screen relies on: app identity, sound playback,
 * background saturation and button analytics logging.
 */
package com.t.book.features.coloring.coloringpageselection.domain

import com.t.book.core.presentation.model.analytics.Events

interface ColoringPageSelectionActivityRepository {
    fun getVersionName(): String
    fun getAppIdentifier(): String

    fun startBackgroundMusic()
    fun startClickSound()

    fun setBackgroundSaturation(value: Float)

    fun logFirebaseButtonEvent(events: Events.Buttons)
}
