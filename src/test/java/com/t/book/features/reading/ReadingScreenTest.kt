/*
 * Checks, with the plain screen support and a freshly placed book, that reading page 1 of
 * origin_vsl draws content and that pause opens the dialog at that page. It waits for the dialog
 * and settles for a second before reading the page label.
 */
package com.t.book.features.reading

import android.widget.TextView
import com.t.book.features.reading.readingpause.presentation.ReadingPauseFragment
import com.t.book.rudolph.BookScreensTestSupport
import com.t.book.rudolph.navigation.Destinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadingScreenTest {
    private val app = BookScreensTestSupport()

    @After
    fun tearDown() = app.close()

    @Test
    fun thePageRendersAndPauseOpensThePauseDialogAtThatPage() {
        app.placeBook("en")
        app.open(Destinations.reading(1, "origin_vsl", "en"))
        // Three seconds lets the page content load before its views are counted.
        app.idle(3_000)
        assertTrue(app.view<android.view.ViewGroup>(R.id.contentContainer).childCount > 0)

        app.click(R.id.pause)
        app.waitUntil { app.screen<ReadingPauseFragment>() != null }
        app.idle(1_000)
        // The content has pages 1-5; page 6 is the end screen.
        assertEquals("1/5", app.view<TextView>(R.id.pageValue).text.toString())
    }
}
