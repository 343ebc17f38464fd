/*
 * Keeps the tutorial screen's paging state in LiveData and turns button presses into page changes,
 * analytics events, saved "shown" flags and back navigation. The fragment is expected to call
 * prepareData with the tutorial kind and setPagesCount before the next button is used.
 * onNextButtonClicked, setTutorialShown and tutorialType all read those values from the state.
 * Work that needs the fragment itself, such as the exit animation, is queued as a command on a
 * processor that the fragment subscribes to through observeCommands.
 */
package com.t.book.features.tutorial.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.tutorial.TutorialType
import com.t.book.features.tutorial.domain.TutorialActivityRepository
import com.t.book.features.tutorial.domain.TutorialEvents
import com.t.book.features.tutorial.domain.TutorialPrefsRepository
import com.t.book.features.tutorial.router.TutorialRouter

import javax.inject.Inject

class TutorialViewModel @Inject constructor(
    private val encryptedPrefsDataSource: TutorialPrefsRepository,
    private val mainCommands: TutorialActivityRepository,
    private val router: TutorialRouter,
    internal val analyticsManager: AnalyticsManager,
    private val fragmentsHelper: FragmentsHelper
) : BaseViewModel() {

    private val mCommands = ViewCommandProcessor<TutorialFragment>()
    /**
     * The state starts on page 0 with zero pages and no tutorial kind. The language is read from
     * the prefs repository once, at construction.
     */
    private val mState = MutableLiveData(State(encryptedPrefsDataSource.language))

    fun observeCommands(owner: LifecycleOwner, view: TutorialFragment) {
        mCommands.observe(owner, view)
    }

    fun state(): LiveData<State> {
        return mState
    }

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    fun onBackPressed() {
        // The navigation progress key is updated before the router goes back.
        fragmentsHelper.updateNavigationProgressKey()
        router.back()
    }

    val currentLanguage: Language get() {
        return encryptedPrefsDataSource.language
    }

    fun onNextButtonClicked() {
        val state = mState.value!!
        // On the last page the tutorial exits instead of advancing, for example on page 2 when
        // pagesCount is 3. Until setPagesCount runs, pagesCount is 0, so this branch is not taken
        // from page 0.
        if (state.page == state.pagesCount - 1) {
            // The exit needs the fragment, so it is queued as a command. The OK_START event and
            // the calls after it run only once the fragment's out animation invokes its callback.
            mCommands.enqueue(object : Command<TutorialFragment> {
                override fun execute(view: TutorialFragment) {
                    with(view) {
                        startRecyclerViewOutAnimation {
                            analyticsManager.addEvent(
                                TutorialEvents.Buttons(
                                    TutorialEvents.Buttons.ButtonType.OK_START
                                )
                            )

                            setTutorialShown()
                            onBackPressed()
                        }
                    }
                }
            })
        } else {
            analyticsManager.addEvent(TutorialEvents.Buttons(TutorialEvents.Buttons.ButtonType.NEXT))

            // copy keeps the other fields, so observers of state() see only the page index change,
            // for example from 0 to 1.
            mState.value = state.copy(page = state.page + 1)
        }
    }

    fun setPagesCount(pagesCount: Int) {
        val state = mState.value!!
        mState.value = state.copy(pagesCount = pagesCount)
    }

    fun setTutorialShown() {
        // Only BOOK and COLORING store a flag; a null kind writes nothing.
        when (mState.value!!.tutorialType) {
            TutorialType.BOOK -> encryptedPrefsDataSource.setIsBookTutorialShown(true)
            TutorialType.COLORING -> encryptedPrefsDataSource.setIsColoringTutorialShown(true)
            else -> {}
        }
    }

    fun isTutorialShown(): Boolean {
        // Until a kind is set, the tutorial counts as not shown.
        return when (mState.value!!.tutorialType) {
            null -> false
            TutorialType.BOOK -> encryptedPrefsDataSource.isBookTutorialShown
            TutorialType.COLORING -> encryptedPrefsDataSource.isColoringTutorialShown
        }
    }

    fun prepareData(tutorialType: TutorialType?) {
        mState.value = mState.value!!.copy(tutorialType = tutorialType)
    }

    val tutorialType: TutorialType get() {
        // Throws if it is read before prepareData has stored a non-null kind.
        return mState.value!!.tutorialType!!
    }

    /////////////////////////////////////////////////////////////////////////////////
    // STATES
    /////////////////////////////////////////////////////////////////////////////////
    data class State(
        val currentLanguage: Language,
        val page: Int = 0,
        val pagesCount: Int = 0,
        val tutorialType: TutorialType? = null
    )
}
