/*
 * Holds the state and actions of the our-products screen, which offers two other apps. The
 * fragment reports whether each app is installed through prepareIsFirstInstalled and
 * prepareIsSecondInstalled. These update a State LiveData that starts with the stored language.
 * Store button clicks read that state to either launch the installed app, logging a button event,
 * or open its store page through the activity repository. Texts, images and package names come
 * from the localization, resources provider and activity repository, while navigation, click
 * sounds and background saturation are forwarded to the router and activity repository.
 */
package com.t.book.features.ourproducts.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.features.ourproducts.domain.OurProductsActivityRepository
import com.t.book.features.ourproducts.domain.OurProductsEvents
import com.t.book.features.ourproducts.domain.OurProductsPrefsRepository
import com.t.book.features.ourproducts.localization.OurProductsLocalization
import com.t.book.features.ourproducts.resources.OurProductsResourcesProvider
import javax.inject.Inject

class OurProductsViewModule @Inject constructor(
    private val encryptedPrefsDataSource: OurProductsPrefsRepository,
    private val mainCommands: OurProductsActivityRepository,
    private val router: OurProductsRouter,
    private val ourProductsLocalization: OurProductsLocalization,
    private val ourProductsResourcesProvider: OurProductsResourcesProvider,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    
    /**
     * Set in init, so it is non-null before any handler runs, which is why they read it with !!.
     */
    private val mState = MutableLiveData<State>()
    /**
     * Carries commands to the fragment once it is bound through observeCommands.
     */
    private val mCommands = ViewCommandProcessor<OurProductsFragment>()

    val firstPromoImageResource get() = ourProductsResourcesProvider.firstAppPromoImageResource
    val secondPromoImageResource get() = ourProductsResourcesProvider.secondAppPromoImageResource
    /**
     * These getters call the activity repository on every access instead of caching the package
     * name.
     */
    val firstAppPackage get() = mainCommands.getFirstAppPackage()
    val secondAppPackage get() = mainCommands.getSecondAppPackage()

    /**
     * Sets the first state before any handler can run; both installed flags start false until the
     * fragment reports them.
     */
    init {
        mState.value = State(
            selectedLanguage = encryptedPrefsDataSource.getLanguage()
        )
    }

    fun observeCommands(owner: LifecycleOwner, view: OurProductsFragment) = mCommands.observe(owner, view)
    fun state(): LiveData<State> = mState

    fun getFirstAppName(language: Language) = ourProductsLocalization.getFirstAppLabelText(language)
    fun getFirstAppDescription(language: Language) = ourProductsLocalization.getFirstAppDescriptionText(language)
    fun getSecondAppName(language: Language) = ourProductsLocalization.getSecondAppLabelText(language)
    fun getSecondAppDescription(language: Language) = ourProductsLocalization.getSecondAppDescriptionText(language)

    /**
     * Returns early when the flag is unchanged, so observers are not notified with an equal state.
     */
    fun prepareIsFirstInstalled(isAppInstalled: Boolean) {
        val currentState = mState.value!!
        if (currentState.isFirstAppInstalled == isAppInstalled) return
        mState.value = currentState.copy(isFirstAppInstalled = isAppInstalled)
    }
    
    fun prepareIsSecondInstalled(isAppInstalled: Boolean) {
        val currentState = mState.value!!
        if (currentState.isSecondAppInstalled == isAppInstalled) return
        mState.value = currentState.copy(isSecondAppInstalled = isAppInstalled)
    }

    /**
     * An installed app is logged and then launched; otherwise its store page opens and no
     * analytics event is added.
     */
    fun onFirstNavigateToStoreButtonClicked() {
        val currentState = mState.value!!
        if (currentState.isFirstAppInstalled) {
            logButtonEvent(firstAppPackage)
            mainCommands.startAppByPackage(firstAppPackage)
        } else {
            mainCommands.openAppPlayStoreByPackageName(firstAppPackage)
        }
    }

    /**
     * Same as the first button, but uses the second package and the second installed flag.
     */
    fun onSecondNavigateToStoreButtonClicked() {
        val currentState = mState.value!!
        if (currentState.isSecondAppInstalled) {
            logButtonEvent(secondAppPackage)
            mainCommands.startAppByPackage(secondAppPackage)
        } else {
            mainCommands.openAppPlayStoreByPackageName(secondAppPackage)
        }
    }

    fun onBackPressed() {
        router.navigateToMainMenu()
    }

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    fun setBackgroundSaturation(value: Float) {
        mainCommands.setBackgroundSaturation(value)
    }

    /**
     * Only the three listed packages add an event, and any other package is ignored. For example
     * com.t.book.skrynia adds Buttons(SKRYNIA), whose item is skrynia.
     */
    fun logButtonEvent(appPackage: String) {
        when (appPackage) {
            "com.t.book.rudolph" -> analyticsManager.addEvent(
                OurProductsEvents.Buttons(OurProductsEvents.Buttons.ButtonType.RUDOLPH)
            )
            "com.t.book.skrynia" -> analyticsManager.addEvent(
                OurProductsEvents.Buttons(OurProductsEvents.Buttons.ButtonType.SKRYNIA)
            )
            "com.t.color.rudolph" -> analyticsManager.addEvent(
                OurProductsEvents.Buttons(OurProductsEvents.Buttons.ButtonType.RUDOLPH_COLORING)
            )
        }
    }

    /**
     * Only records the close tap; it does not navigate.
     */
    fun onCloseButtonClicked() {
        analyticsManager.addEvent(
            OurProductsEvents.Buttons(OurProductsEvents.Buttons.ButtonType.CLOSE)
        )
    }

    /**
     * Logs the system back gesture separately from the close button event.
     */
    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    /**
     * The installed flags default to false, so an app not yet reported counts as not installed and
     * its button opens the store.
     */
    data class State(
        val isFirstAppInstalled: Boolean = false,
        val isSecondAppInstalled: Boolean = false,
        val selectedLanguage: Language
    )
}
