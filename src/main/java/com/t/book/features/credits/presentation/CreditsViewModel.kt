/*
 * Backs the credits screen by forwarding each UI action to an injected collaborator, with no state
 * of its own. Back navigation goes to the router, monochrome on and off to the fragments helper,
 * and click sound, exit animation and background saturation to the activity repository. Build
 * version and info items are read on demand.
 */
package com.t.book.features.credits.presentation

import com.t.book.core.model.FragmentsHelper
import com.t.book.core.presentation.CreditsHelper
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.credits.InfoItem
import com.t.book.features.credits.domain.repositories.CreditsActivityRepository
import com.t.book.features.credits.router.CreditsRouter
import javax.inject.Inject

class CreditsViewModel @Inject constructor(
    private val mainCommands: CreditsActivityRepository,
    private val router: CreditsRouter,
    private val creditsHelper: CreditsHelper,
    private val fragmentsHelper: FragmentsHelper
) : BaseViewModel() {

    /**
     * The router moves back first, and only then is the navigation progress key refreshed, so the
     * key update follows the completed navigation step.
     */
    fun onBackPressed() {
        router.back()
        fragmentsHelper.updateNavigationProgressKey()
    }

    fun disableMonochromeMode() {
        fragmentsHelper.removeMonochromeMode()
    }

    fun enableMonochromeMode() {
        fragmentsHelper.setScreenMonochromeEnabled()
    }

    fun startActivityOutAnimationIfNeeded() {
        mainCommands.startActivityOutAnimationIfNeeded()
    }

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    /**
     * The value is passed through unchanged, because no range check happens here.
     */
    fun setBackgroundSaturation(newBackgroundSaturation: Float) {
        mainCommands.setBackgroundSaturation(newBackgroundSaturation)
    }

    /**
     * Both values are fetched again on every call rather than stored in the view model.
     */
    fun getBuildVersion(): String = mainCommands.buildVersion

    fun getInfoItems(): List<InfoItem> = creditsHelper.getInfoItems()
}
