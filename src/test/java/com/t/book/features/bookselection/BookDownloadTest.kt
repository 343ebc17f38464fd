/*
 * Tests downloading a book from the selection screen through the full app, with the presence of
 * info.json marking a finished download. In the first test, a refused download shows a retry
 * dialog, and the retry downloads once the backend accepts again. In the second, a slow download
 * shows progress between 1 and 99 with a visible indicator. Closing during that download asks
 * first, and confirming cancels it, leaves no info.json and returns to the menu; a later attempt
 * then succeeds. In the third, an installed info.json with a higher version brings up a dialog,
 * and declining it keeps the selection screen.
 */
package com.t.book.features.bookselection

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerFragment
import com.t.book.features.bookselection.presentation.BookSelectionFragment
import com.t.book.features.main.databinding.FragmentMainBinding
import com.t.book.features.main.presentation.MainFragment
import com.t.book.rudolph.BookFlowTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BookDownloadTest {
    private val flow = BookFlowTestSupport()
    private val app = flow.app

    @After
    fun tearDown() = flow.close()

    private val info get() = File(app.activity.filesDir, "resources/origin_vsl/assets/info.json")

    /**
     * Taps the book cell and idles a second so any dialog it opens is shown.
     */
    private fun tapBook() {
        flow.bookCell().performClick()
        app.idle(1_000)
    }

    @Test
    fun aFailedDownloadSaysSoAndARetryDownloads() {
        flow.menuToBookSelection()
        // Downloads are refused before the tap so the first attempt fails.
        flow.refuseDownloads()
        tapBook()
        app.clickDialogButton()
        app.waitUntil { app.latestDialog() != null }
        // The retry dialog: download failed, try again?
        flow.acceptDownloads()
        app.clickDialogButton()
        // Downloaded: the content is on disk and the cell's progress is gone.
        app.waitUntil { info.exists() && flow.bookCell().findViewById<View>(R.id.progressIndicator)!!.alpha == 0f }

        tapBook()
        app.waitUntil { app.screen<BookLanguagePickerFragment>() != null }
    }

    @Test
    fun aDownloadShowsItsProgressAndCanBeCancelledAndRetried() {
        flow.menuToBookSelection()
        flow.slowDownloads()
        tapBook()
        app.clickDialogButton()
        val cell = flow.bookCell()
        // A label that parses to 1..99 means the download is partway through; a non-numeric label
        // gives null, which is not in the range.
        app.waitUntil { cell.findViewById<TextView>(R.id.progressLabel)!!.text.toString().toIntOrNull() in 1..99 }
        assertEquals(1f, cell.findViewById<View>(R.id.progressIndicator)!!.alpha)

        // Close while downloading: the app asks, and cancel stops the download and goes back.
        app.click(R.id.closeButton)
        // Here the positive button confirms the cancel.
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        app.waitUntil { app.screen<MainFragment>() != null }
        assertFalse(info.exists())

        flow.acceptDownloads()
        // The menu's binding is built over its existing view to reach goButton.
        val menu = FragmentMainBinding.bind(app.screen<MainFragment>()!!.requireView())
        app.idle(2_000)
        menu.goButton.performClick()
        app.waitUntil { app.screen<BookSelectionFragment>() != null }
        app.idle(2_000)
        tapBook()
        app.clickDialogButton()
        app.waitUntil { info.exists() && flow.bookCell().findViewById<View>(R.id.progressIndicator)!!.alpha == 0f }
    }

    @Test
    fun aNewerInstalledVersionAsksForAnAppUpdate() {
        app.placeBook()
        // The planted info.json claims a higher version than the app has, which should trigger the
        // update dialog.
        info.writeText("""{"version":99,"final_page":4}""")
        flow.menuToBookSelection()
        tapBook()
        val dialog = app.latestDialog()
        assertNotNull(dialog)
        app.clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(app.screen<BookSelectionFragment>() != null)
    }
}
