/*
 * Backs the pause dialog shown over a coloring page. It holds the dialog's display state in
 * LiveData, toggles music, and turns each button press into a click sound, an analytics event and
 * a queued view command. The queued command plays the fragment's exit animation, and only when the
 * animation finishes does it clear monochrome mode and navigate back through the router, with the
 * page-selection, refresh or tutorial steps ordered around that back step. init seeds the state
 * with language and sound settings, and prepareValues later fills in the page details; the methods
 * that read the state with `!!` rely on that initial value.
 */
package com.t.book.features.coloring.coloringpause.presentation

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
import com.t.book.features.coloring.coloringpause.domain.ColoringPauseActivityRepository
import com.t.book.features.coloring.coloringpause.domain.ColoringPauseEvents
import com.t.book.features.coloring.coloringpause.domain.ColoringPausePrefsRepository
import com.t.book.features.coloring.coloringpause.router.ColoringPauseRouter

import javax.inject.Inject

class ColoringPauseViewModel @Inject constructor(
    private val encryptedPrefsDataSource: ColoringPausePrefsRepository,
    private val mainCommands: ColoringPauseActivityRepository,
    private val router: ColoringPauseRouter,
    private val analyticsManager: AnalyticsManager,
    private val fragmentsHelper: FragmentsHelper
) : BaseViewModel() {

    /**
     * Commands wait here until a fragment is attached through observeCommands, so button-driven
     * navigation happens only once the view observes with a lifecycle owner.
     */
    private val mCommands = ViewCommandProcessor<ColoringPauseFragment>()
    private val mState = MutableLiveData<State>()

    /**
     * Only currentLanguage and musicSoundState are required; the page, time, progress, book and
     * score fields stay null until prepareValues receives all four of its arguments non-null.
     */
    data class State(
        val currentLanguage: Language,
        val page: Int? = null,
        val pageCount: Int? = null,
        val musicSoundState: MusicSoundState,
        val time: Long? = null,
        val progress: Int? = null,
        val bookId: String? = null,
        val score: Score? = null,
        val bookLanguageName: String? = null
    )

    fun observeCommands(
        owner: LifecycleOwner,
        view: ColoringPauseFragment
    ) {
        mCommands.observe(owner, view)
    }

    fun state(): LiveData<State> = mState

    init {
        mState.value = State(
            currentLanguage = encryptedPrefsDataSource.getLanguage(),
            musicSoundState = encryptedPrefsDataSource.getMusicSoundState()
        )
    }

    /**
     * Monochrome is removed and the activity is told the dialog closed before router.back() pops
     * the dialog.
     */
    fun navigateToContinue() {
        fragmentsHelper.removeMonochromeMode()
        mainCommands.onPauseDialogClose()
        fragmentsHelper.updateNavigationProgressKey()
        router.back()
    }

    /**
     * Unlike refresh, the page-selection callback runs after router.back(), so it fires once the
     * dialog has already been popped.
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
        // Safe to force-unwrap only because init always assigns a State before any click can
        // arrive.
        val currentData = mState.value!!
        analyticsManager.addEvent(
            ColoringPauseEvents.Buttons(ColoringPauseEvents.Buttons.ButtonType.SOUND))
        // The repository returns the toggled state; background music starts only for MUSIC_SOUND,
        // and every other value stops it.
        val musicSoundState = encryptedPrefsDataSource.updateMusicSoundState()
        mState.value = currentData.copy(musicSoundState = musicSoundState)
        if (musicSoundState == MusicSoundState.MUSIC_SOUND) {
            mainCommands.startBackgroundMusic()
        } else {
            mainCommands.stopBackgroundMusic()
        }
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAUSE_SOUND)
        mainCommands.logFirebasePropertiesEvent(
            Events.AppProperties.SOUND,
            musicSoundState.toAppPropertiesName()
        )
    }

    fun prepareValues(page: Int?, pageCount: Int?, bookId: String?, bookLanguageName: String?) {
        // If any argument is null the call does nothing, and the earlier state is kept as it was.
        if (page != null && pageCount != null && bookId != null && bookLanguageName != null) {
            val coloringScore =
                encryptedPrefsDataSource.getColoringScore(bookId, bookLanguageName)?.get(page)
            val currentData = mState.value!!
            val score = encryptedPrefsDataSource.getCurrentScore(bookId, bookLanguageName)
            // For example, prepareValues(3, 10, "b1", "en") stores page 3, pageCount 10 and bookId
            // "b1", along with page 3's time and progress and the book's current score.
            mState.value = currentData.copy(
                page = page,
                pageCount = pageCount,
                time = coloringScore?.time,
                progress = coloringScore?.progress,
                bookId = bookId,
                score = score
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
        // Navigation is deferred into the animation callback, so the dialog finishes its exit
        // animation before it is popped.
        mCommands.enqueue(object : Command<ColoringPauseFragment> {
            override fun execute(view: ColoringPauseFragment) {
                view.startDialogOutAnimation { navigateToPageSelection() }
            }
        })
        analyticsManager.addEvent(
            ColoringPauseEvents.Buttons(ColoringPauseEvents.Buttons.ButtonType.PAGES))
    }

    fun onCloseButtonClicked() {
        startClickSound()
        mCommands.enqueue(object : Command<ColoringPauseFragment> {
            override fun execute(view: ColoringPauseFragment) {
                view.startDialogOutAnimation { navigateToContinue() }
            }
        })
        analyticsManager.addEvent(
            ColoringPauseEvents.Buttons(ColoringPauseEvents.Buttons.ButtonType.CONTINUE))
        // For Continue, the progress key is therefore updated twice: once here at click time, and
        // again inside navigateToContinue after the animation.
        fragmentsHelper.updateNavigationProgressKey()
    }

    fun onRefreshedButtonClicked() {
        startClickSound()
        mCommands.enqueue(object : Command<ColoringPauseFragment> {
            override fun execute(view: ColoringPauseFragment) {
                view.startDialogOutAnimation { navigateToRefresh() }
            }
        })
        analyticsManager.addEvent(
            ColoringPauseEvents.Buttons(ColoringPauseEvents.Buttons.ButtonType.RESTART))
    }

    fun onTutorialButtonClicked() {
        startClickSound()
        analyticsManager.addEvent(
            ColoringPauseEvents.Buttons(ColoringPauseEvents.Buttons.ButtonType.TUTORIAL))
        mCommands.enqueue(object : Command<ColoringPauseFragment> {
            override fun execute(view: ColoringPauseFragment) {
                // After the animation, the tutorial path logs the button, clears monochrome, pops
                // the pause dialog and only then opens the coloring tutorial.
                view.startDialogOutAnimation {
                    mainCommands.logFirebaseButtonEvent(Events.Buttons.COLORER_TUTORIAL_BUTTON)
                    fragmentsHelper.removeMonochromeMode()
                    router.back()
                    router.navigateToColoringTutorial()
                }
            }
        })
    }

    fun getPauseIcon(): Int {
        return mainCommands.getPauseIcon()
    }

    /**
     * The system back press is only recorded for analytics here; this method performs no
     * navigation.
     */
    fun onSystemBackPressed() {
        analyticsManager.addEvent(
            AppEvents.SystemBack
        )
    }

}
