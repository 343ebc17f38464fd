/*
 * Drives the main screen. It keeps a LiveData State holding the language, the music setting and
 * the installed app packages, seeded from the preferences repository at construction. Button
 * clicks become click sounds, analytics events and navigation. Most navigation is deferred: a
 * Command is queued on the ViewCommandProcessor, and when a MainFragment receives it, the
 * fragment's out animation runs and the router call happens in its callback. The fragment receives
 * these commands only after calling observeCommands. The account and our-products buttons queue
 * their command only from the callback passed to createMathExpressionDialog.
 */
package com.t.book.features.main.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.toAppPropertiesName
import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.main.domain.repositories.MainActivityRepository
import com.t.book.features.main.domain.repositories.MainPrefsRepository
import com.t.book.features.main.domain.repositories.MainScreenEvents
import com.t.book.features.main.localization.MainLocalization
import com.t.book.features.main.resources.MainResourcesProvider
import com.t.book.features.main.router.MainRouter
import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val encryptedPrefsDataSource: MainPrefsRepository,
    private val mainCommands: MainActivityRepository,
    private val router: MainRouter,
    private val mainLocalization: MainLocalization,
    private val mainResourcesProvider: MainResourcesProvider,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Commands enqueued here reach a MainFragment only through observeCommands; click handlers use
     * it so navigation can wait for the fragment's out animation.
     */
    private val mCommands = ViewCommandProcessor<MainFragment>()
    private val mState: MutableLiveData<State> = MutableLiveData()

    init {
        // State must exist before anything reads it, because setCurrentLanguage,
        // onSoundButtonClicked and prepareIsSkryniaInstalled all dereference mState.value with !!.
        mState.value = State(
            currentLanguage = encryptedPrefsDataSource.language,
            musicSoundState = encryptedPrefsDataSource.musicSoundState
        )
        // The reading mode passed here comes from getReadingMode; for example, auto-read off and
        // audio-read on gives "read_to_me".
        mainCommands.logAllPropertiesOnStart(
            encryptedPrefsDataSource.language.languageName,
            encryptedPrefsDataSource.musicSoundState.toAppPropertiesName(),
            getReadingMode(
                isAutoReadEnabled = encryptedPrefsDataSource.getIsAutoRead(),
                isAudioReadEnabled = encryptedPrefsDataSource.getIsAudioReadEnabled()
            )
        )
        // Background music start is requested once per view model construction, before any user
        // action.
        mainCommands.startBackgroundMusic()
    }

    fun observeCommands(owner: LifecycleOwner, view: MainFragment) {
        mCommands.observe(owner, view)
    }

    /**
     * installedAppsPackages defaults to an empty list, so the State built in init carries no
     * packages until prepareIsSkryniaInstalled supplies some.
     */
    data class State(
        val currentLanguage: Language,
        val musicSoundState: MusicSoundState,
        val installedAppsPackages: List<String> = listOf()
    )

    fun state(): LiveData<State> = mState

    fun setCurrentLanguage(language: Language) {
        // Returns early when the language is unchanged, so observers of state() are not notified
        // with an equal State.
        val oldState = mState.value!!
        if (oldState.currentLanguage == language)
            return
        mState.value = oldState.copy(currentLanguage = language)
    }

    /**
     * Reads the preference rather than mState; setCurrentLanguage only updates mState, so the two
     * can differ.
     */
    fun getCurrentLanguage(): Language =
        encryptedPrefsDataSource.language

    fun onLanguagePickerButtonClicked() {
        mainCommands.startClickSound()
        // The router call sits inside the out-animation callback, so navigation follows the
        // animation rather than the click itself.
        mCommands.enqueue(Command { mainFragment ->
            mainFragment.startOutAnimation {
                router.navigateToLanguagePicker()
            }
        })
        mainCommands.logFirebaseButtonEvent(Events.Buttons.MAIN_LANGUAGE)
        analyticsManager.addEvent(
            MainScreenEvents.Buttons(MainScreenEvents.Buttons.ButtonType.LANGUAGE)
        )
    }

    /**
     * Makes two navigation calls: the router moves to book selection, and the activity repository
     * is asked for custom coloring page selection. onBookSelectionClicked calls this after the out
     * animation.
     */
    fun navigateToBookSelection() {
        router.navigateToBookSelection()
        mainCommands.navigateToCustomColoringPageSelection()
    }

    fun onBookSelectionClicked() {
        mainCommands.startClickSound()
        mCommands.enqueue(Command { mainFragment ->
            mainFragment.startOutAnimation {
                navigateToBookSelection()
            }
        })
        analyticsManager.addEvent(MainScreenEvents.Buttons(MainScreenEvents.Buttons.ButtonType.GO))
    }

    fun onSoundButtonClicked() {
        mainCommands.startClickSound()
        val oldState = mState.value!!
        analyticsManager.addEvent(MainScreenEvents.Buttons(MainScreenEvents.Buttons.ButtonType.SOUND))
        // updateMusicSoundState returns the new value, which drives both the copied State and the
        // music start or stop below.
        val newMusicSoundState = encryptedPrefsDataSource.updateMusicSoundState()
        mState.value = oldState.copy(
            musicSoundState = newMusicSoundState
        )
        // Only MUSIC_SOUND starts music; every other MusicSoundState value stops it.
        if (newMusicSoundState == MusicSoundState.MUSIC_SOUND) {
            mainCommands.startBackgroundMusic()
        } else {
            mainCommands.stopBackgroundMusic()
        }
        mainCommands.logFirebaseButtonEvent(Events.Buttons.MAIN_SOUND)
        mainCommands.logFirebasePropertiesEvent(
            Events.AppProperties.SOUND,
            newMusicSoundState.toAppPropertiesName()
        )
    }

    fun onCreditsButtonClicked() {
        mainCommands.startClickSound()
        // Unlike the language and book buttons, credits navigates immediately, without queuing an
        // out animation.
        router.navigateToCredits()
        mainCommands.logFirebaseButtonEvent(Events.Buttons.MAIN_INFO)
        analyticsManager.addEvent(MainScreenEvents.Buttons(MainScreenEvents.Buttons.ButtonType.INFO))
    }

    fun getDayPeriod(): DayPeriod {
        return encryptedPrefsDataSource.dayPeriod
    }

    fun prepareIsSkryniaInstalled(installedAppsPackages: List<String>) {
        val oldState = mState.value!!
        // List equality compares contents, so passing an equal list does not re-emit state.
        if (oldState.installedAppsPackages == installedAppsPackages)
            return
        mState.value = oldState.copy(installedAppsPackages = installedAppsPackages)
    }

    fun onOurProductsButtonClicked() {
        mainCommands.startClickSound()
        // Navigation to promo is queued only inside the callback given to
        // createMathExpressionDialog, while the button events below are logged on every click.
        mainCommands.createMathExpressionDialog {
            mCommands.enqueue(Command { mainFragment ->
                mainFragment.startOutAnimation {
                    navigateToPromo()
                }
            })
        }
        mainCommands.logFirebaseButtonEvent(Events.Buttons.MAIN_OUR_PRODUCTS)
        analyticsManager.addEvent(
            MainScreenEvents.Buttons(MainScreenEvents.Buttons.ButtonType.OUR_PRODUCTS)
        )
    }

    fun navigateToPromo() {
        router.navigateToOurProducts()
    }

    fun onAccountButtonClicked() {
        mainCommands.startClickSound()
        mainCommands.createMathExpressionDialog {
            mCommands.enqueue(Command { mainFragment ->
                mainFragment.startOutAnimation {
                    // The user check runs when the animation finishes, not at click time. An
                    // existing user goes to the account screen; otherwise the router opens
                    // sign-in.
                    when {
                        encryptedPrefsDataSource.isUserExist() -> {
                            router.navigateToAccount()
                        }
                        else -> {
                            router.navigateToSignIn()
                        }
                    }
                }
            })
        }
        // This handler logs only the analytics event, with no Firebase button event.
        analyticsManager.addEvent(MainScreenEvents.Buttons(MainScreenEvents.Buttons.ButtonType.ACCOUNT))
    }

    fun startUpdateDialog() {
        mainCommands.startUpdateDialog()
    }

    fun setBackgroundSaturation(value: Float) {
        mainCommands.setBackgroundSaturation(value)
    }

    fun getLabelText(language: Language) = mainLocalization.getLabelText(language)

    fun getAdditionalLabelText(language: Language) =
        mainLocalization.getAdditionalLabelText(language)

    fun getGoButtonText(language: Language) = mainLocalization.getGoButtonText(language)

    fun getPersonagesImageResource() = mainResourcesProvider.getPersonagesImageResource()

    fun getSecondaryAppPackageList() = mainCommands.getSecondaryAppPackageList()

    fun startActivityOutAnimationIfNeeded() {
        mainCommands.startActivityOutAnimationIfNeeded()
    }

    fun startActivityInAnimationIfNeeded() {
        mainCommands.startActivityInAnimationIfNeeded()
    }

    fun hideRecyclerViewIndicatorIfNeeded() {
        mainCommands.hideRecyclerViewIndicatorIfNeeded()
    }

    fun getAppType() = mainCommands.getAppType()

    fun onSystemBackPressed() {
        // Only records an analytics event; no navigation happens here.
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    /**
     * Maps the two flags to a reading-mode name. Both off gives "read_it_myself", audio only gives
     * "read_to_me", and any case with auto-read on gives "auto_play", whatever the audio flag.
     */
    fun getReadingMode(isAutoReadEnabled: Boolean, isAudioReadEnabled: Boolean) = when {
        !isAudioReadEnabled && !isAutoReadEnabled ->
            "read_it_myself"
        isAudioReadEnabled && !isAutoReadEnabled -> "read_to_me"
        else -> "auto_play"
    }
}
