package com.t.book.rudolph

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.t.book.core.model.model.Score
import com.t.book.core.model.prefs.EncryptedPrefsImpl
import com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerFragment
import com.t.book.features.bookselection.presentation.BookSelectionFragment
import com.t.book.features.pickmode.presentation.PickModeFragment
import com.t.book.features.reading.reading.presentation.ReadingFragment
import com.t.book.features.reading.readingend.presentation.ReadingEndFragment
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionFragment
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Steps of the reading, reading end and tutorial tests: the hand-made book read in English,
 * reached from the main menu as a user does.
 */
object ReadingTestSupport {
    const val BOOK = "origin_vsl"
    const val LANGUAGE = "en"

    /** Each narrated dialog lasts this long under Robolectric's media player. */
    const val NARRATION_MILLIS = 1_500

    /**
     * Before the activity starts: the book and its English audio on disk, the stored settings the
     * test asks for.
     */
    fun BookScreensTestSupport.prepare(
        tutorialSeen: Boolean = true,
        audio: Boolean = false,
        autoRead: Boolean = false,
        appLanguage: String = "en"
    ) {
        placeBook(LANGUAGE)
        storedPrefs().language = appLanguage
        storedPrefs().isTutorialShown = tutorialSeen
        storedPrefs().isAudioReadEnabled = audio
        storedPrefs().autoRead = autoRead
        // Robolectric's MediaPlayer plays only sources it was told about.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(NARRATION_MILLIS, 0) }
    }

    /** Menu Go -> the book -> English -> read -> the first page's tile; waits out the loading. */
    fun BookScreensTestSupport.openFirstPage(): ReadingFragment {
        activity
        idle(4_000)
        click(com.t.book.features.main.R.id.goButton)
        waitUntil { screen<BookSelectionFragment>() != null }
        tapItem(com.t.book.features.bookselection.R.id.recyclerView, 0)
        waitUntil { screen<BookLanguagePickerFragment>() != null }
        // The picker lists uk, en, pl.
        tapItem(com.t.book.features.booklanguagepicker.R.id.recyclerView, 1)
        waitUntil { screen<PickModeFragment>() != null }
        idle(1_000)
        click(com.t.book.features.pickmode.R.id.readImageView)
        waitUntil { screen<ReadingPageSelectionFragment>() != null }
        idle(1_000)
        tapItem(com.t.book.features.reading.R.id.recyclerView, 0)
        waitUntil { screen<ReadingFragment>() != null }
        // Loading screen 1 s, buttons 1 s later.
        idle(3_000)
        return screen<ReadingFragment>()!!
    }

    /** Reads the book, bought, from the first page to its end screen; waits out the end screen's fade-in. */
    fun BookScreensTestSupport.openEndScreen() {
        openFirstPage()
        AccountScreensTestSupport.setPaid()
        // Narrated and read on: page by page (with prepare(audio = true, autoRead = true)).
        waitUntil { screen<ReadingEndFragment>() != null }
        idle(1_000)
    }

    fun BookScreensTestSupport.tapItem(listId: Int, index: Int) {
        idle(500)
        view<RecyclerView>(listId).getChildAt(index).performClick()
        idle(1_000)
    }

    /** Taps next or previous after the 700 ms that must pass between taps; the page counts them on the wall clock. */
    fun BookScreensTestSupport.tapAfterPause(id: Int) {
        Thread.sleep(750)
        click(id)
    }

    fun BookScreensTestSupport.storedPrefs() =
        EncryptedPrefsImpl(backend.context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE))

    fun BookScreensTestSupport.score(): Score = backend.prefs.getCurrentScore(BOOK, LANGUAGE)!!

    /** The dialog texts on the page, with the app's widened spacing read as single spaces. */
    fun BookScreensTestSupport.shownTexts(): List<String> = dialogViews().map { it.text.toString().replace(Regex("\\s+"), " ") }

    fun BookScreensTestSupport.dialogViews(): List<TextView> {
        val container = view<ViewGroup>(com.t.book.features.reading.R.id.contentContainer)
        return (0 until container.childCount).map { container.getChildAt(it) }
            .filter { it is TextView && it.visibility == View.VISIBLE }
            .map { it as TextView }
    }
}
