/*
 * Tests the reading page selection grid for a book that has already been placed with reading
 * progress. The grid greys out unread pages, shows the reading stats and opens only pages that
 * have been read. It also pages between grids with wrap-around and toggles the narrator and
 * autoplay. The flow support places the book before each test and closes it afterwards. Each test
 * opens the grid for BOOK in English and checks cells, text views and the reading preferences.
 */
package com.t.book.features.reading

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.reading.reading.presentation.ReadingFragment
import com.t.book.rudolph.BookFlowTestSupport
import com.t.book.rudolph.BookFlowTestSupport.Companion.BOOK
import com.t.book.rudolph.navigation.Destinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReadingPageSelectionTest {
    /**
     * The app helper belongs to the flow object, so both share one app instance.
     */
    private val flow = BookFlowTestSupport()
    private val app = flow.app

    @Before
    fun setUp() = flow.placeReadBook()

    @After
    fun tearDown() = flow.close()

    private fun openPageSelection() {
        // This opens the grid for BOOK at index 0 in English. The two-second idle lets the
        // previews load.
        app.open(Destinations.readingPageSelection(0, BOOK, bookLanguageName = "en"))
        app.idle(2_000)
    }

    /** The grid lays its 12 cells out column by column: page n sits at adapter position ((n-1)%4)*3 + (n-1)/4. */
    private fun pageCell(page: Int): View =
        app.view<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(((page - 1) % 4) * 3 + (page - 1) / 4)!!.itemView

    /**
     * A cell is treated as grey whenever its image has any colour filter set.
     */
    private fun ImageView.isGrey() = colorFilter != null

    @Test
    fun theGridGreysUnreadPagesShowsTheStatsAndOpensAReadPage() {
        openPageSelection()
        // With the placed progress, pages 1 and 2 are read and page 3 is not. The stats show the
        // time as 1:15, collectibles as 1 of 2, and a single grid.
        assertFalse(pageCell(1).findViewById<ImageView>(R.id.page)!!.isGrey())
        assertFalse(pageCell(2).findViewById<ImageView>(R.id.page)!!.isGrey())
        assertTrue(pageCell(3).findViewById<ImageView>(R.id.page)!!.isGrey())
        assertEquals("1:15", flow.text(R.id.timeTextView))
        assertEquals("1/2", flow.text(R.id.collectiblesTextView))
        assertEquals("1/1", flow.text(R.id.pageTextView))

        // An unread page does not open; a read one does, at that page.
        pageCell(3).performClick()
        app.idle(1_000)
        assertNull(app.screen<ReadingFragment>())
        pageCell(2).performClick()
        app.waitUntil { app.screen<ReadingFragment>() != null }
        // The page clicked is passed to the reading screen as its "page" argument.
        assertEquals(2, app.screen<ReadingFragment>()!!.requireArguments().getInt("page"))
    }

    @Test
    fun nextGridWrapsAndNarratorAndAutoplayToggle() {
        // Thirteen previews fill two grids.
        val info = File(app.activity.filesDir, "resources/$BOOK/en/info.json")
        info.writeText(
            """{"version":1,"previews":{"path":"previews","images":[""" +
                (1..13).joinToString(",") { """{"page":$it,"file":"${(it - 1) % 4 + 1}.png"}""" } + "]}}"
        )
        openPageSelection()
        // The page text shows the grid index over the grid count, and next from 2/2 wraps to 1/2.
        assertEquals("1/2", flow.text(R.id.pageTextView))
        app.click(R.id.nextButton)
        assertEquals("2/2", flow.text(R.id.pageTextView))
        app.click(R.id.nextButton)
        assertEquals("1/2", flow.text(R.id.pageTextView))

        // The narrator starts on and autoplay starts off.
        val prefs = app.backend.prefs
        assertTrue(prefs.getIsAudioReadEnabled())
        assertFalse(prefs.getIsAutoRead())
        app.click(R.id.autoStartImageView)
        assertTrue(prefs.getIsAutoRead())
        // With autoplay on, its cross is INVISIBLE. Turning autoplay off shows the cross again.
        assertEquals(View.INVISIBLE, app.view<View>(R.id.autoCrossStartImageView).visibility)
        app.click(R.id.autoStartImageView)
        assertFalse(prefs.getIsAutoRead())
        assertEquals(View.VISIBLE, app.view<View>(R.id.autoCrossStartImageView).visibility)

        // Narrator off hides autoplay.
        app.click(R.id.voiceImageView)
        // Turning the narrator off shows its cross and removes the autoplay container with GONE.
        // Turning it back on shows the container again.
        assertFalse(prefs.getIsAudioReadEnabled())
        assertEquals(View.VISIBLE, app.view<View>(R.id.voiceCrossImageView).visibility)
        assertEquals(View.GONE, app.view<View>(R.id.autoStartContainer).visibility)
        app.click(R.id.voiceImageView)
        assertTrue(prefs.getIsAudioReadEnabled())
        assertEquals(View.VISIBLE, app.view<View>(R.id.autoStartContainer).visibility)
    }
}
