/*
 * Checks that tapping a book on the book selection screen first downloads its content and then, on
 * a second tap, opens the language picker. Each test drives the screen through the shared support
 * object: it opens a destination, taps a list row, advances time and then reads files or screens
 * back. The download is checked by polling for an info.json file under the app's files directory.
 */
package com.t.book.features.bookselection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerFragment
import com.t.book.rudolph.BookScreensTestSupport
import com.t.book.rudolph.navigation.Destinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BookSelectionScreenTest {
    /**
     * A new support object is made for each test instance, and tearDown closes it after every
     * test.
     */
    private val app = BookScreensTestSupport()

    @After
    fun tearDown() = app.close()

    /**
     * This is looked up again on each access, so it always gives the list in the screen that is
     * showing now.
     */
    private val list get() = app.view<RecyclerView>(R.id.recyclerView)

    /**
     * This taps the first row of the list and then lets one second pass, so the click handler and
     * anything it posts can run.
     */
    private fun tapBook() {
        list.getChildAt(0).performClick()
        app.idle(1_000)
    }

    @Test
    fun tappingTheBookDownloadsItsContentAndOpensTheLanguagePicker() {
        app.open(Destinations.bookSelection(arrayListOf("origin_vsl")))
        // The hand-made book and the upcoming card.
        assertEquals(2, list.adapter!!.itemCount)

        // The first tap, while the book has no content yet, brings up a dialog that has to be
        // confirmed. The wait ends only once info.json exists and the row's progress indicator has
        // faded to alpha 0.
        tapBook()
        app.clickDialogButton()
        val info = File(app.activity.filesDir, "resources/origin_vsl/assets/info.json")
        app.waitUntil { info.exists() && list.getChildAt(0).findViewById<View>(R.id.progressIndicator)!!.alpha == 0f }

        // The second tap happens with the content already on disk, so it goes straight to the
        // language picker without a dialog.
        tapBook()
        app.waitUntil { app.screen<BookLanguagePickerFragment>() != null }
        assertTrue(info.exists())
    }
}
