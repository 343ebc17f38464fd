/*
 * Drives the reading screen's pause dialog end to end on a book that placeReadBook sets up with
 * earlier progress, with page 1 opened before each test. The pause and leavePauseWith helpers wait
 * for the dialog to appear or vanish and then let the UI settle, so assertions never race the
 * fragment transaction. One test checks the dialog's counters, the music button's states and both
 * ways back to reading; the other checks that the page grid replaces the dialog.
 */
package com.t.book.features.reading

import android.view.View
import com.t.book.core.model.model.MusicSoundState
import com.t.book.features.reading.reading.presentation.ReadingFragment
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionFragment
import com.t.book.features.reading.readingpause.presentation.ReadingPauseFragment
import com.t.book.rudolph.BookFlowTestSupport
import com.t.book.rudolph.BookFlowTestSupport.Companion.BOOK
import com.t.book.rudolph.navigation.Destinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadingPauseTest {
    private val flow = BookFlowTestSupport()
    private val app = flow.app

    @Before
    fun setUp() {
        flow.placeReadBook()
        app.open(Destinations.reading(1, BOOK, "en"))
        // Three seconds lets the page content load and draw before any test taps pause.
        app.idle(3_000)
    }

    @After
    fun tearDown() = flow.close()

    private fun pause() {
        app.click(R.id.pause)
        app.waitUntil { app.screen<ReadingPauseFragment>() != null }
        app.idle(1_000)
    }

    /**
     * The button must be one that dismisses the dialog, since the wait expects the pause screen to
     * be gone.
     */
    private fun leavePauseWith(button: Int) {
        app.click(button)
        app.waitUntil { app.screen<ReadingPauseFragment>() == null }
        app.idle(1_000)
    }

    @Test
    fun pauseShowsThePageWordsAndCollectiblesCyclesTheMusicAndContinuesOrRestarts() {
        pause()
        assertEquals("1/5", flow.text(R.id.pageValue))
        // "star" was tapped before, and the star of page 1 was found.
        assertTrue(flow.text(R.id.wordsValue).startsWith("1/"))
        assertTrue(flow.text(R.id.collectiblesValue).startsWith("1/"))

        val prefs = app.backend.prefs
        val disabled = app.view<View>(R.id.musicButtonDisabled)
        // The music button steps MUSIC_SOUND, SOUND, OFF; only in OFF is the separate disabled
        // button visible, and tapping that one returns to MUSIC_SOUND.
        assertEquals(MusicSoundState.MUSIC_SOUND, prefs.getMusicSoundState())
        app.click(R.id.musicButton)
        assertEquals(MusicSoundState.SOUND, prefs.getMusicSoundState())
        assertEquals(View.GONE, disabled.visibility)
        app.click(R.id.musicButton)
        assertEquals(MusicSoundState.OFF, prefs.getMusicSoundState())
        assertEquals(View.VISIBLE, disabled.visibility)
        app.click(R.id.musicButtonDisabled)
        assertEquals(MusicSoundState.MUSIC_SOUND, prefs.getMusicSoundState())
        assertEquals(View.GONE, disabled.visibility)

        leavePauseWith(R.id.closeButton)
        assertNotNull(app.screen<ReadingFragment>())
        pause()
        // Refresh restarts the page: the content container is drawn again, and a new pause still
        // reports page 1 of 5.
        leavePauseWith(R.id.refreshButton)
        assertNotNull(app.screen<ReadingFragment>())
        assertTrue(app.view<android.view.ViewGroup>(R.id.contentContainer).childCount > 0)
        pause()
        assertEquals("1/5", flow.text(R.id.pageValue))
    }

    @Test
    fun pagesOpensThePageGridWithNoPauseOverIt() {
        pause()
        app.click(R.id.pageSelectionButton)
        app.waitUntil { app.screen<ReadingPageSelectionFragment>() != null }
        app.idle(1_000)
        assertNull(app.screen<ReadingPauseFragment>())
    }
}
