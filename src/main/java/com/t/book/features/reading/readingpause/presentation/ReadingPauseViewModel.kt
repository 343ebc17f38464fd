/*
 * Runs the reading pause dialog: it holds the dialog's display state, answers its buttons, and
 * routes the user back to reading, to page selection, to a restart or to the tutorial. State lives
 * in one LiveData that starts with language and sound settings from the prefs repository;
 * prepareValues fills in the book details later. Button handlers play a click sound, log
 * analytics, and enqueue a command that runs the fragment's exit animation. The chosen navigation
 * runs only in that animation's callback, which clears monochrome mode and pops the dialog through
 * the router.
 */
package com.t.book.features.reading.readingpause.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.Score
import com.t.book.core.model.model.toAppPropertiesName
import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.reading.readingpause.domain.ReadingPauseActivityRepository
import com.t.book.features.reading.readingpause.domain.ReadingPauseEvents
import com.t.book.features.reading.readingpause.domain.ReadingPausePrefsRepository
import com.t.book.features.reading.readingpause.router.ReadingPauseRouter
import javax.inject.Inject

class ReadingPauseViewModel @Inject constructor(
    private val encryptedPrefsDataSource: ReadingPausePrefsRepository,
    private val mainCommands: ReadingPauseActivityRepository,
    val router: ReadingPauseRouter,
    private val analyticsManager: AnalyticsManager,
    val fragmentsHelper : FragmentsHelper
) : BaseViewModel() {
    /**
     * The book fields stay null until prepareValues receives a full set of values, so the fragment
     * must handle a state in which only the language and music settings are known.
     */
    data class State(
        val currentLanguage: Language,
        val page: Int? = null,
        val pageCount: Int? = null,
        val musicSoundState: MusicSoundState,
        val uniqueWords: List<String>? = null,
        val collectiblesCount: Int? = null,
        val bookId: String? = null,
        val score: Score? = null,
        val bookLanguageName: String? = null
    )

    /**
     * Holds commands for the fragment; they reach it only once observeCommands has connected a
     * lifecycle owner and the view.
     */
    private val mCommands = ViewCommandProcessor<ReadingPauseFragment>()

    /**
     * Seeded with a State at creation, which is what lets the handlers below read value with !!
     * before anything else has written it.
     */
    private val mState = MutableLiveData(
        State(
            currentLanguage = encryptedPrefsDataSource.getLanguage(),
            musicSoundState = encryptedPrefsDataSource.getMusicSoundState()
        )
    )

    fun observeCommands(owner: LifecycleOwner, view: ReadingPauseFragment) {
        mCommands.observe(owner, view)
    }

    fun state(): LiveData<State> {
        return mState
    }

    /**
     * Monochrome mode is cleared and the host is told the dialog closed before the router pops it,
     * so the reading screen comes back in colour.
     */
    fun navigateToContinue() {
        fragmentsHelper.removeMonochromeMode()
        mainCommands.onPauseDialogClose()
        fragmentsHelper.updateNavigationProgressKey()
        router.back()
    }

    /**
     * Unlike refresh, the router pops the dialog first and only then notifies the helper of the
     * page selection.
     */
    fun navigateToPageSelection() {
        fragmentsHelper.removeMonochromeMode()
        router.back()
        fragmentsHelper.onPauseDialogPageSelection()
    }

    fun navigateToRefresh() {
        fragmentsHelper.removeMonochromeMode()
        fragmentsHelper.onPauseDialogRefresh()
        router.back()
        fragmentsHelper.updateNavigationProgressKey()
    }

    fun onMusicButtonClicked() {
        startClickSound()
        val currentState = mState.value!!

        analyticsManager.addEvent(ReadingPauseEvents.Buttons(ReadingPauseEvents.Buttons.ButtonType.SOUND))
        // The value returned here is the single source for the new UI state, for the music start
        // or stop and for the logged property, so all three agree.
        val newMusicSoundState = encryptedPrefsDataSource.updateMusicSoundState()
        mState.value = currentState.copy(musicSoundState = newMusicSoundState)
        // Only MUSIC_SOUND starts background music; every other value stops it.
        if (newMusicSoundState == MusicSoundState.MUSIC_SOUND) {
            mainCommands.startBackgroundMusic()
        } else mainCommands.stopBackgroundMusic()
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAUSE_SOUND)
        mainCommands.logFirebasePropertiesEvent(
            Events.AppProperties.SOUND,
            newMusicSoundState.toAppPropertiesName()
        )
    }

    fun prepareValues(
        page: Int?,
        pageCount: Int?,
        uniqueWords: List<String>?,
        collectiblesCount: Int?,
        bookId: String?,
        bookLanguageName: String?
    ) {
        // Works on an all-or-nothing basis: if even one argument is null, the state is left
        // exactly as it was, with no partial update.
        if (page != null && pageCount != null && uniqueWords != null &&
            collectiblesCount != null && bookId != null
            && bookLanguageName != null
        ) {
            // The score comes from the prefs repository, keyed by the book id and its language
            // name, so it always matches the book being shown.
            val currentState = mState.value!!
            mState.value = currentState.copy(
                page = page,
                pageCount = pageCount,
                uniqueWords = uniqueWords,
                collectiblesCount = collectiblesCount,
                bookId = bookId,
                score = encryptedPrefsDataSource.getCurrentScore(bookId, bookLanguageName),
                bookLanguageName = bookLanguageName
            )
        }
    }

    fun disableMonochromeMode() {
        fragmentsHelper.removeMonochromeMode()
    }

    fun enableMonochromeMode() {
        fragmentsHelper.setScreenMonochromeEnabled()
    }

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    fun onPageSelectionClicked() {
        startClickSound()
        // Navigation is deferred into the exit-animation callback, so the dialog animates out
        // before the router pops it; the analytics below fire at click time.
        mCommands.enqueue(object : Command<ReadingPauseFragment> {
            override fun execute(view: ReadingPauseFragment) {
                view.startDialogOutAnimation { navigateToPageSelection() }
            }
        })
        analyticsManager.addEvent(ReadingPauseEvents.Buttons(ReadingPauseEvents.Buttons.ButtonType.PAGES))
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAUSE_PAGES)
    }

    fun onCloseButtonClicked() {
        startClickSound()
        mCommands.enqueue(object : Command<ReadingPauseFragment> {
            override fun execute(view: ReadingPauseFragment) {
                view.startDialogOutAnimation { navigateToContinue() }
            }
        })
        analyticsManager.addEvent(ReadingPauseEvents.Buttons(ReadingPauseEvents.Buttons.ButtonType.CONTINUE))
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAUSE_CONTINUE)
        // This runs at click time, and navigateToContinue runs it again once the exit animation
        // ends.
        fragmentsHelper.updateNavigationProgressKey()
    }

    fun onRefreshedButtonClicked() {
        startClickSound()
        mCommands.enqueue(object : Command<ReadingPauseFragment> {
            override fun execute(view: ReadingPauseFragment) {
                view.startDialogOutAnimation { navigateToRefresh() }
            }
        })
        analyticsManager.addEvent(ReadingPauseEvents.Buttons(ReadingPauseEvents.Buttons.ButtonType.RESTART))
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAUSE_RESTART)
    }

    /**
     * Unlike the other buttons, this handler logs its button event inside the animation callback
     * rather than at click time.
     */
    fun onTutorialButtonClicked() {
        startClickSound()
        analyticsManager.addEvent(ReadingPauseEvents.Buttons(ReadingPauseEvents.Buttons.ButtonType.TUTORIAL))
        mCommands.enqueue(object : Command<ReadingPauseFragment> {
            override fun execute(view: ReadingPauseFragment) {
                view.startDialogOutAnimation {
                    sendTutorialButtonEvent()
                    fragmentsHelper.removeMonochromeMode()
                    // Popping the pause dialog before opening the tutorial keeps the dialog from
                    // staying beneath the tutorial screen.
                    router.back()
                    router.navigateToBookTutorial()
                }
            }
        })
    }

    fun sendTutorialButtonEvent() {
        mainCommands.logFirebaseButtonEvent(Events.Buttons.READER_TUTORIAL)
    }

    /**
     * Throws if prepareValues has not yet stored a complete set of values, because
     * bookLanguageName is still null until then.
     */
    fun getBookLanguage() = mState.value!!.bookLanguageName!!

    fun getPauseIcon() = mainCommands.getPauseIcon()

    /**
     * Only records an analytics event; this method itself performs no navigation.
     */
    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }
}
