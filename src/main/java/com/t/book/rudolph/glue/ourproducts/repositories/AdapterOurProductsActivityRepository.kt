/*
 * Serves the our-products feature's requests for app package names and view-side actions. Package
 * names are fixed strings. Every other call is wrapped in a lambda passed to enqueue on
 * MainViewCommandProcessor. The lambda receives the view and calls the method of the same name
 * with the argument unchanged: a click sound, an app launch, a store page, a button event log or a
 * background saturation change.
 */
package com.t.book.rudolph.glue.ourproducts.repositories

import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.ourproducts.domain.OurProductsActivityRepository
import com.t.book.rudolph.MainViewCommandProcessor

import javax.inject.Inject

class AdapterOurProductsActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : OurProductsActivityRepository {

    /**
     * The first and second packages pair with the first and second app texts in
     * AdapterOurProductsLocalization.
     */
    override fun getFirstAppPackage(): String {
        return "com.t.color.rudolph"
    }

    override fun getSecondAppPackage(): String {
        return "com.t.book.skrynia"
    }

    override fun startClickSound() = mainViewCommandProcessor.enqueue { view ->
        view.startClickSound()
    }

    override fun startAppByPackage(appPackageName: String) = mainViewCommandProcessor.enqueue {view ->
        view.startAppByPackage(appPackageName)
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons) = mainViewCommandProcessor.enqueue {view ->
        view.logFirebaseButtonEvent(events)
    }

    override fun openAppPlayStoreByPackageName(appPackageName: String) = mainViewCommandProcessor.enqueue {view ->
        view.openAppPlayStoreByPackageName(appPackageName)
    }

    override fun setBackgroundSaturation(value: Float) = mainViewCommandProcessor.enqueue {view ->
        view.setBackgroundSaturation(value)
    }
}
