/*
 * Runs the tutorial screen under Robolectric through a shared app harness: each test stores the
 * tutorial-seen flag, opens the book's first page and waits for TutorialFragment before reading
 * the cards of its RecyclerView. The first test covers a first run, where the tutorial appears on
 * its own with four cards and no close button, is stepped through with each card's select button,
 * and its last card leads to ReadingFragment and stores the seen flag. The second test covers a
 * later run, where the tutorial is opened from the pause screen with two cards, Back leaves it
 * open and the close button removes it.
 */
package com.t.book.features.tutorial.presentation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.reading.reading.presentation.ReadingFragment
import com.t.book.features.reading.readingpause.presentation.ReadingPauseFragment
import com.t.book.features.tutorial.R
import com.t.book.rudolph.BookScreensTestSupport
import com.t.book.rudolph.ReadingTestSupport.openFirstPage
import com.t.book.rudolph.ReadingTestSupport.prepare
import com.t.book.rudolph.ReadingTestSupport.storedPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorialFragmentTest {
    /**
     * Each test instance gets its own harness, and tearDown closes it after each test.
     */
    private val app = BookScreensTestSupport()

    @After
    fun tearDown() = app.close()

    /**
     * This is a getter, so the view is looked up again on every read instead of being kept from an
     * earlier screen.
     */
    private val list get() = app.view<RecyclerView>(R.id.recyclerView)

    /**
     * The first !! fails the test when the card at position has no laid-out view holder, so a card
     * must be on screen before it is read or clicked.
     */
    private fun <V : View> itemView(position: Int, id: Int): V =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<V>(id)!!

    @Test
    fun onFirstRunThePagesStepWithNextAndTheLastOneCloses() {
        app.prepare(tutorialSeen = false)
        app.openFirstPage()
        app.waitUntil { app.screen<TutorialFragment>() != null }
        app.idle(1_000)
        // All four pages; no way out but through them.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(View.GONE, itemView<View>(0, R.id.closeButton).visibility)

        // Pages 0 to 2 are the cards that are not last; after the click on page p, card p+1 must
        // be the first fully visible one, which puts card 3 on screen for the lookups after the
        // loop.
        for (page in 0..2) {
            assertEquals("Next", itemView<TextView>(page, R.id.selectButton).text.toString())
            itemView<TextView>(page, R.id.selectButton).performClick()
            app.idle(1_000)
            // Next brings the next card into view.
            assertEquals(page + 1, (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
        }
        assertEquals("Start", itemView<TextView>(3, R.id.selectButton).text.toString())
        itemView<TextView>(3, R.id.selectButton).performClick()
        app.idle(2_000)

        assertNull(app.screen<TutorialFragment>())
        assertNotNull(app.screen<ReadingFragment>())
        assertTrue(app.storedPrefs().isTutorialShown)
    }

    @Test
    fun seenBeforeItOpensFromPauseWithoutTheHidablePagesAndCloseClosesIt() {
        app.prepare(tutorialSeen = true)
        app.openFirstPage()
        app.click(com.t.book.features.reading.R.id.pause)
        app.waitUntil { app.screen<ReadingPauseFragment>() != null }
        app.idle(1_000)
        app.click(com.t.book.features.reading.R.id.tutorialButton)
        app.waitUntil { app.screen<TutorialFragment>() != null }
        app.idle(1_000)
        // Having seen the tutorial before leaves two cards where the first run had four.
        assertEquals(2, list.adapter!!.itemCount)

        // Back is swallowed; close closes.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle(1_000)
        assertNotNull(app.screen<TutorialFragment>())
        // On a first run this button on card 0 is GONE, so here it is the only way out.
        itemView<View>(0, R.id.closeButton).performClick()
        app.idle(2_000)
        assertNull(app.screen<TutorialFragment>())
    }
}
