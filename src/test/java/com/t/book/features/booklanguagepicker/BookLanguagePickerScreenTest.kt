/*
 * Walks the language picker for book "origin_vsl" in the full app. After the book is placed on
 * disk, the test opens the picker and expects three languages. It taps the first one, confirms the
 * dialog and waits until a language folder holds content.json and the item's download button is
 * hidden. Tapping the item again opens pick mode; closing it returns to the picker, and a second
 * tap reopens it. Reading then opens page selection, which must show "1/1". The one-second idles
 * give the app time between steps.
 */
package com.t.book.features.booklanguagepicker

import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerFragment
import com.t.book.features.pickmode.presentation.PickModeFragment
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionFragment
import com.t.book.rudolph.BookScreensTestSupport
import com.t.book.rudolph.navigation.Destinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BookLanguagePickerScreenTest {
    private val app = BookScreensTestSupport()

    @After
    fun tearDown() = app.close()

    @Test
    fun pickingALanguageDownloadsItsAudioAndPickModeOpensReadingOrGoesBack() {
        app.placeBook()
        app.open(Destinations.bookLanguagePicker("origin_vsl"))
        val list = app.view<RecyclerView>(com.t.book.features.booklanguagepicker.R.id.recyclerView)
        assertEquals(3, list.adapter!!.itemCount)

        list.getChildAt(0).performClick()
        app.idle(1_000)
        app.clickDialogButton()
        val book = File(app.activity.filesDir, "resources/origin_vsl")
        // Downloaded: the content is on disk and the item's download button is gone.
        app.waitUntil {
            // Which folder the first item downloads is not fixed here, so any subfolder with
            // content/content.json counts.
            book.list()!!.any { File(book, "$it/content/content.json").isFile } &&
                list.getChildAt(0).findViewById<View>(com.t.book.features.booklanguagepicker.R.id.downloadButton)!!.alpha == 0f
        }
        app.idle(1_000)

        list.getChildAt(0).performClick()
        app.waitUntil { app.screen<PickModeFragment>() != null }
        app.idle(1_000)

        app.click(com.t.book.features.pickmode.R.id.closeButton)
        app.waitUntil { app.screen<BookLanguagePickerFragment>() != null }
        app.idle(1_000)
        // The list is looked up again after coming back, since the earlier reference may belong to
        // the view torn down on navigating away.
        app.view<RecyclerView>(com.t.book.features.booklanguagepicker.R.id.recyclerView).getChildAt(0).performClick()
        app.waitUntil { app.screen<PickModeFragment>() != null }
        app.idle(1_000)

        app.click(com.t.book.features.pickmode.R.id.readImageView)
        app.waitUntil { app.screen<ReadingPageSelectionFragment>() != null }
        app.idle(1_000)
        // The hand-made book's pages fit on one grid screen.
        assertEquals("1/1", app.view<TextView>(com.t.book.features.reading.R.id.pageTextView).text.toString())
    }
}
