/*
 * Tests the coloring screen end to end: flood fill on tap, undo and redo, autosave with its
 * history, palette gestures, hiding the controls, the timer and the buttons that open other
 * screens. Each test builds a fresh support object, starts the app, opens the page list and opens
 * page 0, then acts through view ids looked up by name. Results are read back from picture pixels,
 * palette item colours, files in the data directory and shared preferences. Fixed idle waits let
 * animations and saves finish before each check.
 */
package com.t.book.features.coloring.coloring.presentation

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.t.book.features.coloring.coloring.presentation.view.PaletteItemView
import com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionFragment
import com.t.book.features.coloring.coloringpause.presentation.ColoringPauseFragment
import com.t.book.features.coloring.palettepicker.presentation.PalettePickerFragment
import com.t.book.features.tutorial.presentation.TutorialFragment
import com.t.book.rudolph.ColoringScreensTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class ColoringFragmentTest {

    /**
     * The test expects red from the first base palette item, which is selected when a page opens,
     * and yellow from the second base item.
     */
    private val red = Color.parseColor("#e53935")
    private val yellow = Color.parseColor("#fdd835")

    /**
     * This returns the support object with page 0 already open, so each test starts on a blank
     * page.
     */
    private fun openFirstPage() = ColoringScreensTestSupport().start().apply {
        openPageList()
        openPage(0)
    }

    @Test
    fun tapFillsRegionUndoRedoAndAutosaveIsRestoredWithItsHistory() {
        val app = openFirstPage()
        // Tapping at (50, 50) fills the region under that point with the selected colour, which
        // starts out red.
        app.tapPicture(50, 50)
        assertEquals(red, app.pixel(50, 50))
        // Undo is expected to put the region back to white. The 400 ms idle lets the change reach
        // the picture.
        app.click("undoButton"); app.idle(400)
        assertEquals(Color.WHITE, app.pixel(50, 50))
        app.click("redoButton"); app.idle(400)
        assertEquals(red, app.pixel(50, 50))

        // Two seconds of idle lets the autosave run. The files checked below are named after page
        // 1, while the page was opened by index 0.
        app.idle(2000)
        val save = app.dataDir()
        listOf("save/1.png", "save/1_map.json", "save/1_list.json", "preview/1.png").forEach {
            assertTrue(it, save.resolve(it).isFile)
        }
        // The score preference holds JSON keyed by page. It must contain a "time" entry for page
        // "1" and a progress of 51 after this single fill.
        assertTrue(app.prefs.getString("_kColoringScoreKey_", "")!!.contains("\"1\":{\"time\""))
        assertTrue(app.prefs.getString("_kColoringScoreKey_", "")!!.contains("\"progress\":51"))

        // Going back to the list and reopening the page must restore both the filled pixel and the
        // undo history. The undo after reopening proves the history was saved as well.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil { app.screen<ColoringPageSelectionFragment>() != null }
        app.openPage(0)
        assertEquals(red, app.pixel(50, 50))
        app.click("undoButton"); app.idle(400)
        assertEquals(Color.WHITE, app.pixel(50, 50))
    }

    @Test
    fun paletteSelectsCopiesMixesAndRemovesColours() {
        val app = openFirstPage()
        val base = app.view<LinearLayout>("basePalette")
        val extra = app.view<LinearLayout>("additionalPalette")
        // Expanding shows the additional palette row, and its height is above 0 only once it has
        // been laid out.
        app.click("expandButton"); app.idle(400)
        assertTrue(extra.height > 0)

        val yellowItem = base.getChildAt(1) as PaletteItemView
        // A gesture that starts and ends on the same item counts as a tap, and that tap selects
        // the item.
        app.palette(app.paletteSpot(yellowItem), app.paletteSpot(yellowItem))
        assertTrue(yellowItem.getIsSelected())
        app.tapPicture(190, 50)
        assertEquals(yellow, app.pixel(190, 50))

        val slot = extra.getChildAt(0) as PaletteItemView
        // Dragging a base colour onto an empty slot in the additional row copies that colour into
        // the slot.
        app.palette(app.paletteSpot(yellowItem), app.paletteSpot(slot))
        assertEquals(yellow, slot.getPaletteItemColor())
        // Dragging a different base colour onto a slot that is already filled mixes the two
        // colours. The result differs from yellow but is not null.
        app.palette(app.paletteSpot(base.getChildAt(3)), app.paletteSpot(slot))
        assertNotEquals(yellow, slot.getPaletteItemColor())
        assertNotNull(slot.getPaletteItemColor())

        // Dropping at (-50, -200), outside the palette, clears a slot in the additional row. The
        // same drop from a base item leaves that item red.
        app.palette(app.paletteSpot(slot), Pair(-50f, -200f))
        assertEquals(null, slot.getPaletteItemColor())
        app.palette(app.paletteSpot(base.getChildAt(0)), Pair(-50f, -200f))
        assertEquals(red, (base.getChildAt(0) as PaletteItemView).getPaletteItemColor())
    }

    @Test
    fun aRedOfHueZeroMixedWithItselfStaysRed() {
        // With hue 0, mixing a colour with itself must give back the same colour, so dark red
        // stays dark red.
        val slot = openFirstPage().view<LinearLayout>("additionalPalette").getChildAt(0) as PaletteItemView
        val darkRed = Color.parseColor("#b71c1c")
        slot.setColor(darkRed)
        slot.mixColor(darkRed)
        assertEquals(darkRed, slot.getPaletteItemColor())
    }

    @Test
    fun eyeButtonHidesTheControlsAndIgnoresTaps() {
        val app = openFirstPage()
        // The eye button hides the palette and the undo/redo container. While they are hidden, a
        // tap on the picture does not fill.
        app.click("changeVisibilityButton"); app.idle(500)
        assertEquals(View.GONE, app.view<View>("paletteView").visibility)
        assertEquals(View.GONE, app.view<View>("redoUndoContainer").visibility)
        app.tapPicture(50, 50)
        assertNotEquals(red, app.pixel(50, 50))
        app.click("changeVisibilityButton"); app.idle(500)
        assertEquals(View.VISIBLE, app.view<View>("paletteView").visibility)
    }

    @Test
    fun timeGrowsOnlyWhileColoringIsTheOnlyScreen() {
        val app = ColoringScreensTestSupport()
        // Clearing the tutorial flag before start makes the tutorial appear over the coloring
        // screen.
        app.prefs.edit().putBoolean("_kIsColoringTutorialShownKey_", false).commit()
        app.start().openPageList()
        app.openPage(0)
        assertNotNull(app.screen<TutorialFragment>())
        // The score is saved before and after three seconds of idle. If the two snapshots are
        // equal, the time did not grow while the tutorial was on top.
        val underTutorial = app.prefs.getString("_kColoringScoreKey_", "")
        app.idle(3000)
        assertEquals(underTutorial, app.prefs.getString("_kColoringScoreKey_", ""))
    }

    @Test
    fun palettesButtonOpensThePickerAndPauseOpensTheDialog() {
        val app = openFirstPage()
        // The pauses of 1000 and 1500 ms let each dialog open and close before the next button is
        // clicked.
        app.click("palletsButton"); app.idle(1000)
        assertNotNull(app.screen<PalettePickerFragment>())
        app.click("closeButton"); app.idle(1500)
        app.click("pauseButton"); app.idle(1000)
        assertNotNull(app.screen<ColoringPauseFragment>())
    }
}
