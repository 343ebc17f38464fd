/*
 * Tests the pause dialog of the coloring screen. Each test first fills one region of page 0 and
 * then presses pause. The tests cover the stats the dialog shows, continuing, restarting the page,
 * the music toggle, the tutorial and going back to the page list. State is checked through dialog
 * texts, which screens are showing, pixels and the music preference.
 */
package com.t.book.features.coloring.coloringpause.presentation

import android.graphics.Color
import android.widget.TextView
import com.t.book.features.coloring.coloring.presentation.ColoringFragment
import com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionFragment
import com.t.book.features.tutorial.presentation.TutorialFragment
import com.t.book.rudolph.ColoringScreensTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class ColoringPauseFragmentTest {

    /**
     * This fills the region at (50, 50) once and opens the pause dialog, then waits 1500 ms for
     * the dialog to appear.
     */
    private fun pauseAfterOneFill() = ColoringScreensTestSupport().start().apply {
        openPageList()
        openPage(0)
        tapPicture(50, 50)
        click("pauseButton"); idle(1500)
    }

    @Test
    fun showsPageFilledAndTimeThenContinues() {
        val app = pauseAfterOneFill()
        // The page value reads "1/2" for the first of two pages. The fill value of 51% matches the
        // progress the coloring test expects after the same single fill.
        assertEquals("1/2", app.view<TextView>("pageValue").text.toString())
        assertEquals("51%", app.view<TextView>("filledValue").text.toString())
        // The time value is only checked to be non-empty, because its exact text depends on how
        // long the test has run.
        assertNotEquals("", app.view<TextView>("timeValue").text.toString())
        app.click("closeButton"); app.idle(1500)
        assertNull(app.screen<ColoringPauseFragment>())
        assertNotNull(app.screen<ColoringFragment>())
    }

    @Test
    fun restartClearsThePage() {
        val app = pauseAfterOneFill()
        // Restart closes the dialog and clears the page, so the filled pixel is no longer red.
        app.click("refreshButton"); app.idle(1500)
        assertNull(app.screen<ColoringPauseFragment>())
        assertNotEquals(Color.parseColor("#e53935"), app.pixel(50, 50))
        // The cleared page is saved too: a later visit finds it blank.
        app.idle(2000)
        app.activity.onBackPressedDispatcher.onBackPressed()
        // The extra two seconds after the list appears let it settle before the page is reopened.
        app.waitUntil { app.screen<ColoringPageSelectionFragment>() != null }; app.idle(2000)
        app.openPage(0)
        assertNotEquals(Color.parseColor("#e53935"), app.pixel(50, 50))
    }

    @Test
    fun pageListMusicAndTutorial() {
        val app = pauseAfterOneFill()
        // The button cycles the stored music state from its start value, first to SOUND and then
        // to OFF. In OFF the disabled overlay takes the next tap and sets MUSIC_SOUND again.
        app.click("musicButton")
        assertEquals("SOUND", app.prefs.getString("_kMusicSoundStateKey_", null))
        app.click("musicButton")
        assertEquals("OFF", app.prefs.getString("_kMusicSoundStateKey_", null))
        app.click("musicButtonDisabled")
        assertEquals("MUSIC_SOUND", app.prefs.getString("_kMusicSoundStateKey_", null))
        // The tutorial button opens the tutorial screen on top of the pause dialog.
        app.click("tutorialButton"); app.idle(1500)
        assertNotNull(app.screen<TutorialFragment>())
    }

    @Test
    fun pageListButtonLeadsToThePageList() {
        val app = pauseAfterOneFill()
        // Going back to the page list is waited for rather than given a fixed idle, because the
        // time it takes is not fixed.
        app.click("pageSelectionButton")
        app.waitUntil { app.screen<ColoringPageSelectionFragment>() != null }
        assertNotNull(app.screen<ColoringPageSelectionFragment>())
    }
}
