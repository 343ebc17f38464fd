/*
 * Checks the end screen reached after the last page, here with audio and automatic reading on. The
 * first test checks the final page's content, its end label in the app language and the social
 * links, which follow the stored language at each click. The second checks that no pause dialog
 * covers the end and that page selection replaces it.
 */
package com.t.book.features.reading.readingend.presentation

import android.view.ViewGroup
import android.widget.TextView
import com.t.book.features.reading.R
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionFragment
import com.t.book.features.reading.readingpause.presentation.ReadingPauseFragment
import com.t.book.rudolph.BookScreensTestSupport
import com.t.book.rudolph.ReadingTestSupport.openEndScreen
import com.t.book.rudolph.ReadingTestSupport.prepare
import com.t.book.rudolph.ReadingTestSupport.storedPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadingEndFragmentTest {
    private val app = BookScreensTestSupport()

    @After
    fun tearDown() = app.close()

    /**
     * Clicks the button and returns the data URI of the intent the shadow recorded, or null if
     * none started; nextStartedActivity removes the intent it returns, so one click per call reads
     * that click's intent.
     */
    private fun openedLink(id: Int): String? {
        app.click(id)
        return shadowOf(app.activity).nextStartedActivity?.data?.toString()
    }

    @Test
    fun theFinalPageShowsTheEndAndTheSocialLinksOfTheAppLanguage() {
        app.prepare(audio = true, autoRead = true, appLanguage = "pl")
        app.openEndScreen()
        // The final page is drawn, with the texts of the app language.
        assertTrue(app.view<ViewGroup>(R.id.contentContainer).childCount > 0)
        assertEquals("KONIEC", app.view<TextView>(R.id.theEndLabel).text.toString())

        assertEquals("https://www.instagram.com/example_publisher_pl", openedLink(R.id.instagram))
        assertEquals("https://www.facebook.com/example_publisher", openedLink(R.id.facebook))
        // Changing the stored language without reopening the screen changes the next link, so the
        // link is chosen at click time; the uk case shows the link's suffix is not always the
        // language code.
        app.storedPrefs().language = "uk"
        assertEquals("https://www.instagram.com/example_publisher_ua", openedLink(R.id.instagram))
        app.storedPrefs().language = "en"
        assertEquals("https://www.instagram.com/example_publisher_en", openedLink(R.id.instagram))
    }

    @Test
    fun theEndShowsWithNoPauseOverItAndPageSelectionGoesBackToThePages() {
        app.prepare(audio = true, autoRead = true)
        app.openEndScreen()
        assertNull(app.screen<ReadingPauseFragment>())
        app.click(R.id.pageSelection)
        app.waitUntil { app.screen<ReadingPageSelectionFragment>() != null }
        assertNull(app.screen<ReadingEndFragment>())
    }
}
