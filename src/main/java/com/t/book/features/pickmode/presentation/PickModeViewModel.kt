/*
 * Holds the mode-picking screen's state and turns taps into analytics events, sounds and
 * navigation. The state starts with only the stored language. setPreparedData must then supply the
 * book id and language name. Until it does, the read, color and back handlers return early, and
 * getBookLanguage throws. The read and color handlers queue navigation as a command for the
 * fragment registered through observeCommands, and it runs after the fragment's out animation.
 */
package com.t.book.features.pickmode.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.book.BookManager
import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.pickmode.domain.PickModeActivityRepository
import com.t.book.features.pickmode.domain.PickModeEvents
import com.t.book.features.pickmode.domain.PickModePrefsRepository
import com.t.book.features.pickmode.resources.PickModeResourcesProvider
import com.t.book.features.pickmode.router.PickModeRouter
import javax.inject.Inject

class PickModeViewModel @Inject constructor(
    private val encryptedPrefsDataSource: PickModePrefsRepository,
    private val mainCommands: PickModeActivityRepository,
    internal val router: PickModeRouter,
    private val pickModeResourcesProvider: PickModeResourcesProvider,
    private val bookManager: BookManager,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val mCommands: ViewCommandProcessor<PickModeFragment> = ViewCommandProcessor()
    private val mState = MutableLiveData<State>()

    fun observeCommands(owner: LifecycleOwner, view: PickModeFragment) {
        mCommands.observe(owner, view)
    }

    fun state(): LiveData<State> = mState

    /**
     * This init block runs after the property initializers above, so mState already exists here.
     * The language is read only once.
     */
    init {
        mState.value = State(
            currentLanguage = encryptedPrefsDataSource.language
        )
    }

    fun setPreparedData(bookId: String?, bookLanguageName: String?) {
        // copy keeps currentLanguage and replaces both prepared values, even when they are null.
        mState.value = mState.value!!
            .copy(
                bookId = bookId,
                bookLanguageName = bookLanguageName
            )
    }

    fun getBookLanguage(): String {
        // Precondition: setPreparedData has given a non-null name, because otherwise the second !!
        // throws.
        return mState.value!!.bookLanguageName!!
    }

    fun onBackPressed() {
        val state = mState.value!!
        // A null bookId ignores the press. Because bookId is a val, the smart cast lets it be
        // passed as non-null below.
        if (state.bookId == null)
            return

        router.navigateToBookLanguagePicker(bookId = state.bookId)
    }

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    fun onReadButtonClicked() {
        // The deferred navigation takes bookId from this snapshot, but getBookLanguage reads
        // whatever state is current when the animation ends.
        val oldState = mState.value!!

        if (oldState.bookId == null) return

        // Each read tap is logged twice: once as a Firebase button event and once as mode_select
        // with the item "READ".
        mainCommands.logFirebaseButtonEvent(Events.Buttons.MODE_PICKER_READ)
        analyticsManager.addEvent(PickModeEvents.Mode("READ"))

        mCommands.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as PickModeFragment)
                    .startRecyclerViewOutAnimation {
                        router.navigateToReadingPageSelection(oldState.bookId, getBookLanguage())
                    }
            }
        })
    }

    fun onColorButtonClicked() {
        val oldState = mState.value!!

        // This is the same guard and flow as reading, but it reports "COLOR" and routes to
        // coloring page selection.
        if (oldState.bookId == null) return

        mainCommands.logFirebaseButtonEvent(Events.Buttons.MODE_PICKER_COLOR)
        analyticsManager.addEvent(PickModeEvents.Mode("COLOR"))

        mCommands.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as PickModeFragment)
                    .startRecyclerViewOutAnimation {
                        router.navigateToColoringPageSelection(oldState.bookId, getBookLanguage())
                    }
            }
        })
    }


    fun getReadingImageResource(): Int {
        return pickModeResourcesProvider.readingImageResource
    }

    fun getColoringImageResource(): Int {
        return pickModeResourcesProvider.coloringImageResource
    }

    /**
     * This only records the CLOSE button event and does not navigate.
     */
    fun onCloseButtonClicked() {
        analyticsManager.addEvent(
            PickModeEvents.Buttons(PickModeEvents.Buttons.ButtonType.CLOSE)
        )
    }

    fun onSystemBackClicked() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    /**
     * bookId and bookLanguageName stay null until setPreparedData is called, and currentLanguage
     * has no default.
     */
    data class State(
        val bookId: String? = null,
        val currentLanguage: Language,
        val bookLanguageName: String? = null
    )
}
