/*
 * Declares the screen-side effects the language picker domain calls: background saturation, click
 * sound, opening a Play Store page and button analytics.
 */
package com.t.book.features.booklanguagepicker.domain

import com.t.book.core.presentation.model.analytics.Events

interface BookLanguagePickerActivityRepository {
    fun setBackgroundSaturation(value: Float)
    fun startClickSound()
    fun openAppPlayStoreByPackageName(packageName: String)
    fun logFirebaseButtonEvent(
        events: Events.Buttons,
        value: String
    )
}
