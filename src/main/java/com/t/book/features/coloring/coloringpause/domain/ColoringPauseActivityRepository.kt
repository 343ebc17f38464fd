package com.t.book.features.coloring.coloringpause.domain

import com.t.book.core.presentation.model.analytics.Events

/**
 * What the coloring pause dialog asks of the app around it.
 */
interface ColoringPauseActivityRepository {
    fun onPauseDialogClose()

    fun startBackgroundMusic()

    fun stopBackgroundMusic()

    fun logFirebaseButtonEvent(events: Events.Buttons)

    fun logFirebasePropertiesEvent(events: Events.AppProperties, eventValue: String)

    fun startClickSound()

    /**
     * The drawable shown at the top of the dialog.
     */
    fun getPauseIcon(): Int
}
