/*
 * Keeps the language picker's state: the app language list and the selected language, seeded in
 * init from the language saved in the prefs repository. The next and previous handlers step the
 * selection around the list with wraparound. Each step logs a button event, publishes the new
 * state, saves the language code and asks the activity repository to relocalize. The getters'
 * non-null assertions rely on init having set the state.
 */
package com.t.book.features.languagepicker.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.localization.LanguageItem
import com.t.book.core.presentation.localization.LanguageManager
import com.t.book.features.languagepicker.domain.LanguagePickerActivityRepository
import com.t.book.features.languagepicker.domain.LanguagePickerPrefsRepository
import com.t.book.features.languagepicker.domain.LanguageScreenEvents
import com.t.book.features.languagepicker.domain.LanguageScreenEvents.Buttons.ButtonType
import com.t.book.features.languagepicker.router.LanguagePickerRouter
import javax.inject.Inject

class LanguagePickerViewModel @Inject constructor(
    private val encryptedPrefsDataSource: LanguagePickerPrefsRepository,
    private val mainCommands: LanguagePickerActivityRepository,
    private val router: LanguagePickerRouter,
    private val languageManager: LanguageManager,
    private val analyticsManager: AnalyticsManager) : BaseViewModel() {

    private val mState = MutableLiveData<State>()
    private val mCommands = ViewCommandProcessor<LanguagePickerFragment>()

    init {
        val languagesList = languageManager.provideAppLanguages()
        val selectedLanguage =
            languageManager.provideAppLanguages().firstOrNull { it.language == encryptedPrefsDataSource.language }!!
        mState.value = State(languagesList, selectedLanguage)
    }

    fun state(): LiveData<State> = mState

    fun observeCommands(owner: LifecycleOwner, view: LanguagePickerFragment) {
        mCommands.observe(owner, view)
    }

    fun onNextButtonClicked() {
        val state = mState.value!!
        // Wraps past the end: with three languages and index 2 selected, the last-index branch
        // picks index 0, while index 1 moves to 2.
        val nextLanguage: LanguageItem = when (state.languagesList.indexOf(state.selectedLanguage)) {
            state.languagesList.size - 1 -> {
                state.languagesList[0]
            }

            else -> state.languagesList[state.languagesList.indexOf(state.selectedLanguage) + 1]
        }

        analyticsManager.addEvent(LanguageScreenEvents.Buttons(ButtonType.FORWARD))

        // Publishes the new state, then saves the code so that a later init selects this language,
        // then triggers relocalization.
        mState.value = state.copy(selectedLanguage = nextLanguage)
        encryptedPrefsDataSource.language = nextLanguage.language
        mainCommands.updateLocalization(nextLanguage.language)
    }

    fun onPreviousButtonClicked() {
        val state = mState.value!!
        val previousLanguage: LanguageItem =
            when (state.languagesList.indexOf(state.selectedLanguage)) {
                0 -> {
                    state.languagesList[state.languagesList.size - 1]
                }

                else -> {
                    state.languagesList[state.languagesList.indexOf(state.selectedLanguage) - 1]
                }
            }

        analyticsManager.addEvent(LanguageScreenEvents.Buttons(ButtonType.BACKWARD))

        mState.value = state.copy(selectedLanguage = previousLanguage)
        encryptedPrefsDataSource.language = previousLanguage.language
        mainCommands.updateLocalization(previousLanguage.language)
    }

    /**
     * Only logs the event, because each arrow press has already saved and applied its language.
     */
    fun onOkButtonClicked() {
        analyticsManager.addEvent(LanguageScreenEvents.Buttons(ButtonType.OK))
    }

    fun onBackPressed() {
        router.navigateToMainScreen()
    }

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    fun getLanguagesList(): List<LanguageItem> {
        return mState.value!!.languagesList
    }

    fun getBirdImageResource(): Int {
        return mState.value!!.selectedLanguage.languageIcon
    }

    fun setBackgroundSaturation(saturation: Float) {
        mainCommands.setBackgroundSaturation(saturation)
    }

    /**
     * Only logs; unlike onBackPressed, it does not navigate.
     */
    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    /**
     * Handlers replace this snapshot through copy instead of mutating it, so LiveData observers
     * receive a new value on each change.
     */
    data class State(
        val languagesList: List<LanguageItem>,
        val selectedLanguage: LanguageItem,
    )
}
