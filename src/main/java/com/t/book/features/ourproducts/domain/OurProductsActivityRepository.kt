/*
 * Host-side actions for the products screen: two app package names, click sound, launching or
 * store-opening an app by package, button-event logging and background saturation.
 */
package com.t.book.features.ourproducts.domain

import com.t.book.core.presentation.model.analytics.Events

interface OurProductsActivityRepository {
    fun getFirstAppPackage(): String
    fun getSecondAppPackage(): String
    fun startClickSound()
    /**
     * Launches the installed app with this package name.
     */
    fun startAppByPackage(appPackageName: String)
    fun logFirebaseButtonEvent(events: Events.Buttons)
    fun openAppPlayStoreByPackageName(appPackageName: String)
    fun setBackgroundSaturation(value: Float)
}
