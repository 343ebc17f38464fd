/*
 * Checks what opening a downloaded language does for book BOOK. After the first language is
 * downloaded through the picker, no reading score exists yet for it. Tapping the item again opens
 * pick mode, and by then a score for that book and language has been prepared. The coloring button
 * then leads to coloring page selection.
 */
package com.t.book.features.booklanguagepicker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionFragment
import com.t.book.features.pickmode.presentation.PickModeFragment
import com.t.book.rudolph.BookFlowTestSupport
import com.t.book.rudolph.BookFlowTestSupport.Companion.BOOK
import com.t.book.rudolph.navigation.Destinations
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PickModeColoringTest {
    private val flow = BookFlowTestSupport()
    private val app = flow.app

    @After
    fun tearDown() = flow.close()

    @Test
    fun openingADownloadedLanguagePreparesItsScoreAndPickModeOpensColoring() {
        app.placeBook()
        app.open(Destinations.bookLanguagePicker(BOOK))
        val list = app.view<RecyclerView>(R.id.recyclerView)
        list.getChildAt(0).performClick()
        app.idle(1_000)
        app.clickDialogButton()
        val book = File(app.activity.filesDir, "resources/$BOOK")
        // Downloaded: the content is on disk and the item's download button is gone.
        app.waitUntil {
            book.list()!!.any { File(book, "$it/content/content.json").isFile } &&
                list.getChildAt(0).findViewById<View>(R.id.downloadButton)!!.alpha == 0f
        }
        // The language code is read back from the folder that received content.json, since it is
        // not fixed here.
        val language = book.list()!!.first { File(book, "$it/content/content.json").isFile }
        app.idle(1_000)
        // The download itself must not prepare a score; only opening the language does.
        assertNull(app.backend.prefs.getCurrentScore(BOOK, language))

        list.getChildAt(0).performClick()
        app.waitUntil { app.screen<PickModeFragment>() != null }
        assertNotNull(app.backend.prefs.getCurrentScore(BOOK, language))
        app.idle(1_000)

        app.click(com.t.book.features.pickmode.R.id.colorImageView)
        app.waitUntil { app.screen<ColoringPageSelectionFragment>() != null }
    }
}
