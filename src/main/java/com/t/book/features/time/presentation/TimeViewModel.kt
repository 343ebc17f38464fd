/*
 * Holds the time screen's state in LiveData, starting from the stored app language and filled in
 * by prepareData with the book id, language, page numbers and summed time from the stored score.
 * updateTimeState, onTimeRevertConfirmed and bookLanguage read the book id and language that
 * prepareData stored, so prepareData must succeed before they are called. The remaining methods
 * pass clicks, sounds, saturation, navigation and analytics events on to the activity repository,
 * router and analytics manager.
 */
package com.t.book.features.time.presentation

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.analytics.AnalyticsEvent
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.core.presentation.utils.getLastReadPage
import com.t.book.core.presentation.utils.sumInnerMapValuesForTime
import com.t.book.features.time.domain.TimeActivityRepository
import com.t.book.features.time.domain.TimeEvents
import com.t.book.features.time.domain.TimePrefsRepository
import com.t.book.features.time.router.TimeRouter
import javax.inject.Inject

class TimeViewModel @Inject constructor(
    private val encryptedPrefsDataSource: TimePrefsRepository,
    private val mainCommands: TimeActivityRepository,
    private val router: TimeRouter,
    private val analyticsManager: AnalyticsManager,
    private val fragmentsHelper: FragmentsHelper
) : BaseViewModel() {

    private val mState = MutableLiveData<State>()
    private val mCommands = ViewCommandProcessor<TimeFragment>()
    fun state(): LiveData<State> = mState

    init {
        // Setting the state here means mState.value is never null afterwards, which the non-null
        // reads below depend on.
        mState.value =
            State(currentLanguage = encryptedPrefsDataSource.getLanguage())
    }

    fun observeCommands(owner: LifecycleOwner, view: TimeFragment) = mCommands.observe(owner, view)

    fun onBackPressed() {
        val state = mState.value!!
        // Navigation happens only once prepareData has stored both values; otherwise a back press
        // does nothing here.
        if (state.pageSelectionPage != null && state.bookId != null) {
            router.navigateToPageSelection(
                state.pageSelectionPage,
                state.bookId,
                bookLanguage
            )
        }
    }

    fun onTimeRevertConfirmed() {
        startClickSound()
        // Uses the current book id and language, so this throws if prepareData has not stored
        // them.
        encryptedPrefsDataSource.resetTime(mState.value!!.bookId!!, bookLanguage)
        fragmentsHelper.onTimeReverted()
        mainCommands.logFirebaseButtonEvent(Events.Buttons.TIME_RESET)
        analyticsManager.addEvent(TimeEvents.Buttons(TimeEvents.Buttons.ButtonType.RESET))
    }

    fun updateTimeState() {
        // If no score is stored for this book and language, the state is left unchanged.
        val score = encryptedPrefsDataSource.getCurrentScore(
            mState.value!!.bookId!!, bookLanguage
        ) ?: return
        // The displayed time is the sum of the inner map values in newTime, replacing the earlier
        // total.
        mState.value =
            mState.value!!.copy(
                time = score.newTime.sumInnerMapValuesForTime(),
                lastRun = score.lastRun
            )
    }

    fun prepareData(bookId: String?, pageSelectionPage: Int?, bookLanguageName: String?) {
        Log.e("@@@", (bookLanguageName).toString())
        // All three arguments are required; if any is null, or no score exists, the state keeps
        // its previous values.
        if (bookId != null && pageSelectionPage != null && bookLanguageName != null) {
            val score =
                encryptedPrefsDataSource.getCurrentScore(bookId, bookLanguageName) ?: return
            mState.value =
                mState.value!!.copy(
                    time = score.newTime.sumInnerMapValuesForTime(), lastRun = score.lastRun,
                    bookId = bookId, lastSeenPage = score.newTime.getLastReadPage(),
                    pageSelectionPage = pageSelectionPage,
                    bookLanguageName = bookLanguageName
                )
        }
    }

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    val currentLanguage get() = encryptedPrefsDataSource.getLanguage()

    fun setBackgroundSaturation(value: Float) {
        mainCommands.setBackgroundSaturation(value)
    }

    /**
     * Throws until prepareData has stored a language name.
     */
    val bookLanguage: String
        get() = mState.value!!.bookLanguageName!!

    val timeIcon: Int get() = mainCommands.getTimeIcon()

    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    fun onOkButtonClicked() {
        analyticsManager.addEvent(TimeEvents.Buttons(TimeEvents.Buttons.ButtonType.OK))
    }

    /**
     * Same as addScreenEvent, but passes true as the second argument.
     */
    fun addEvent(analyticsEvent: AnalyticsEvent) {
        analyticsManager.addEvent(analyticsEvent, true)
    }

    fun addScreenEvent(analyticsEvent: AnalyticsEvent){
        analyticsManager.addEvent(analyticsEvent,false)
    }


    /**
     * Every field except currentLanguage has a default, so the initial state shows zero time and
     * no book.
     */
    data class State(
        val currentLanguage: Language,
        val time: Long = 0L,
        val lastRun: Long = 0L,
        val bookId: String? = null,
        val lastSeenPage: Int? = null,
        val pageSelectionPage: Int? = null,
        val bookLanguageName: String? = null
    )
}
