/*
 * Declares the screen's activity-side operations: starting background music and click sounds,
 * setting background saturation, supplying an Int icon value and the version name, and logging
 * button and property events.
 */
package com.t.book.features.reading.readingpageselection.domain

import com.t.book.core.presentation.model.analytics.Events

interface ReadingPageSelectionActivityRepository {

    fun startBackgroundMusic()
    fun startClickSound()
    fun setBackgroundSaturation(saturation: Float)
    fun getCollectiblesIcon(): Int
    fun getVersionName(): String
    fun logFirebaseButtonEvent(event: Events.Buttons)
    fun logFirebasePropertiesEvent(event: Events.AppProperties, readingMode: String)
}
