/*
 * Declares the activity-level operations the main feature depends on: music and click sounds,
 * analytics property and button logging, app type and secondary package names, update and
 * math-expression dialogs, activity animations, background saturation and hiding a list indicator.
 */
package com.t.book.features.main.domain.repositories

import com.t.book.core.model.AppType
import com.t.book.core.presentation.model.analytics.Events

interface MainActivityRepository {
    fun startBackgroundMusic()
    fun stopBackgroundMusic()
    fun navigateToCustomColoringPageSelection()
    fun startClickSound()
    fun logAllPropertiesOnStart(language: String, soundState: String, modeState: String)
    fun logFirebasePropertiesEvent(eventType: Events.AppProperties, propertyState: String)
    fun logFirebaseButtonEvent(event: Events.Buttons)
    fun getAppType(): AppType
    fun getSecondaryAppPackageList(): List<String>
    fun startUpdateDialog()
    fun createMathExpressionDialog(actionOnSuccess: () -> Unit)
    fun startActivityInAnimationIfNeeded()
    fun startActivityOutAnimationIfNeeded()
    fun setBackgroundSaturation(saturation: Float)
    fun hideRecyclerViewIndicatorIfNeeded()
}
