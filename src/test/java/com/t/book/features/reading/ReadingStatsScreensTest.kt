/*
 * Opens page selection for a book with stored reading stats and checks the time, progress and
 * collectibles screens reached from its header. Each screen shows the stored values, resets them
 * after a confirmed dialog and, where checked, the header then shows the reset value as well.
 * confirmReset clicks a screen's revert button and then the positive button of the dialog it
 * opens, so a reset only applies after that confirmation. Assertions read both the screen's text
 * and flow.score, the stored stats, to show a reset reaches storage.
 */
package com.t.book.features.reading

import android.content.DialogInterface
import com.t.book.features.collectibles.presentation.CollectiblesFragment
import com.t.book.features.progress.presentation.ProgressFragment
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionFragment
import com.t.book.features.time.presentation.TimeFragment
import com.t.book.rudolph.BookFlowTestSupport
import com.t.book.rudolph.BookFlowTestSupport.Companion.BOOK
import com.t.book.rudolph.navigation.Destinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Time, progress and collectibles, opened from the page selection header as a reader does. */
@RunWith(RobolectricTestRunner::class)
class ReadingStatsScreensTest {
    private val flow = BookFlowTestSupport()
    private val app = flow.app

    @Before
    fun setUp() {
        flow.placeReadBook()
        app.open(Destinations.readingPageSelection(0, BOOK, bookLanguageName = "en"))
        app.idle(2_000)
    }

    @After
    fun tearDown() = flow.close()

    private fun confirmReset(revertButton: Int) {
        app.click(revertButton)
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun timeShowsTheStoredTimeAndResetsIt() {
        app.click(R.id.timeIcon)
        app.waitUntil { app.screen<TimeFragment>() != null }
        app.idle(1_000)
        // 1:15 is 75 s; the average below is 37.5 s and shows as 0:37, so the fraction of a second
        // is dropped.
        assertEquals("1:15", flow.text(com.t.book.features.time.R.id.totalValue))
        // 75 s over the two pages read.
        assertEquals("0:37", flow.text(com.t.book.features.time.R.id.averagePageValue))

        confirmReset(com.t.book.features.time.R.id.revertButton)
        assertEquals("0:00", flow.text(com.t.book.features.time.R.id.totalValue))
        assertEquals(0L, flow.score.newTime.values.sum())

        // Closing the time screen returns to page selection, whose header time now also reads
        // 0:00.
        app.click(com.t.book.features.time.R.id.okButton)
        app.waitUntil { app.screen<TimeFragment>() == null }
        assertEquals("0:00", flow.text(R.id.timeTextView))
    }

    @Test
    fun progressShowsPagesAndWordsAndResetsThem() {
        app.click(R.id.progressIcon)
        app.waitUntil { app.screen<ProgressFragment>() != null }
        app.idle(1_000)
        // The six pages are the five content pages plus the end screen; two count as read.
        assertEquals("2/6", flow.text(com.t.book.features.progress.R.id.pagesValue))
        assertTrue(flow.text(com.t.book.features.progress.R.id.wordsValue).startsWith("1/"))
        assertTrue(flow.text(com.t.book.features.progress.R.id.progressValue) != "0%")

        confirmReset(com.t.book.features.progress.R.id.revertButton)
        assertEquals("0%", flow.text(com.t.book.features.progress.R.id.progressValue))
        assertTrue(flow.text(com.t.book.features.progress.R.id.wordsValue).startsWith("0/"))
        assertTrue(flow.score.words.isEmpty())
    }

    @Test
    fun collectiblesShowFoundItemsAndResetThem() {
        app.click(R.id.collectiblesIcon)
        app.waitUntil { app.screen<CollectiblesFragment>() != null }
        app.idle(1_000)
        assertTrue(flow.text(com.t.book.features.collectibles.R.id.label).endsWith(" 1/2"))

        confirmReset(com.t.book.features.collectibles.R.id.revertButton)
        assertTrue(flow.text(com.t.book.features.collectibles.R.id.label).endsWith(" 0/2"))
        assertTrue(flow.score.collectibles.isEmpty())

        app.click(com.t.book.features.collectibles.R.id.closeButton)
        // Both conditions are needed so the header is read only once page selection is on top
        // again.
        app.waitUntil { app.screen<CollectiblesFragment>() == null && app.screen<ReadingPageSelectionFragment>() != null }
        app.idle(1_000)
        assertEquals("0/2", flow.text(R.id.collectiblesTextView))
    }
}
