/*
 * Exercises ReadingFragment on a landscape phone-sized screen with native graphics, so text is
 * measured and pixels are drawn for real. Each test calls prepare, with options such as audio or
 * the tutorial, then openFirstPage, and drives the page through next and previous, touches on
 * words and items, or playback. Results are read from score(), the stored reading stats, and
 * shownTexts, the dialog lines on screen. The tests cover page turning, saving tapped words and
 * collectibles, narration marking words, reading time that only runs while reading is alone on
 * screen, per-page drawing, the paywall past the free pages and the first-run tutorial.
 */
package com.t.book.features.reading.reading.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.reading.R
import com.t.book.features.reading.readingend.presentation.ReadingEndFragment
import com.t.book.features.reading.readingpause.presentation.ReadingPauseFragment
import com.t.book.features.subscriptions.home.presentation.SubscriptionsFragment
import com.t.book.features.tutorial.presentation.TutorialFragment
import com.t.book.rudolph.AccountScreensTestSupport
import com.t.book.rudolph.BookScreensTestSupport
import com.t.book.rudolph.ReadingTestSupport.dialogViews
import com.t.book.rudolph.ReadingTestSupport.openFirstPage
import com.t.book.rudolph.ReadingTestSupport.prepare
import com.t.book.rudolph.ReadingTestSupport.score
import com.t.book.rudolph.ReadingTestSupport.shownTexts
import com.t.book.rudolph.ReadingTestSupport.tapAfterPause
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
// A phone in landscape: the dialog text is sized from the page width, and has no size below 375 px.
// Real text measurement, so a tap lands on the word under it.
@Config(qualifiers = "w800dp-h400dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadingFragmentTest {
    private val app = BookScreensTestSupport()

    @After
    fun tearDown() = app.close()

    /**
     * Reads the page from the ViewModel the fragment itself uses, since ViewModelProvider on the
     * fragment returns the instance already held in its store.
     */
    private fun currentPage(fragment: ReadingFragment) =
        ViewModelProvider(fragment)[ReadingViewModel::class.java].getCurrentPage()

    @Test
    fun nextShowsTheDialogsThenThePagesAndPreviousGoesBack() {
        app.prepare()
        val reading = app.openFirstPage()
        // Background and the star; without narration the dialogs wait for next.
        assertTrue(app.view<ViewGroup>(R.id.contentContainer).childCount >= 2)
        assertEquals(emptyList<String>(), app.shownTexts())

        app.tapAfterPause(R.id.next)
        // The second dialog belongs to the first and comes with it.
        assertEquals(listOf("The little deer looks up.", "It sees a bright star."), app.shownTexts())

        // Once a page's dialogs are shown, next turns the page; page 2 starts with no dialog until
        // next is tapped again.
        app.tapAfterPause(R.id.next)
        assertEquals(2, currentPage(reading))
        assertEquals(emptyList<String>(), app.shownTexts())
        app.tapAfterPause(R.id.next)
        assertEquals(listOf("The star sits on a tree."), app.shownTexts())

        app.tapAfterPause(R.id.previous)
        assertEquals(1, currentPage(reading))
        // On page 1 previous is INVISIBLE, keeping its place in the layout.
        assertEquals(View.INVISIBLE, app.view<View>(R.id.previous).visibility)
    }

    @Test
    fun aTappedWordIsSaved() {
        app.prepare()
        app.openFirstPage()
        app.tapAfterPause(R.id.next)
        val text = app.dialogViews().first()
        // Two characters in lands inside "little", away from its edges, so the touch hits that
        // word and not a neighbour or a space.
        val offset = text.text.indexOf("little") + 2
        val layout = text.layout
        val line = layout.getLineForOffset(offset)
        // Layout coordinates are relative to the text area, so the padding turns them into view
        // coordinates; y is the middle of the word's line.
        val x = layout.getPrimaryHorizontal(offset) + text.totalPaddingLeft
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.totalPaddingTop
        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is sent, and the word is already saved after it.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        app.idle(500)

        assertEquals(setOf("little"), app.score().words)
    }

    @Test
    fun aTappedItemIsSavedAsACollectible() {
        app.prepare()
        app.openFirstPage()
        // The star is found by its view tag; one tap saves the tag as a collectible and "star" as
        // a tapped word.
        app.view<ViewGroup>(R.id.contentContainer).findViewWithTag<View>("1.star").performClick()
        app.idle(500)

        assertEquals(setOf("1.star"), app.score().collectibles)
        assertEquals(setOf("star"), app.score().words)
    }

    @Test
    fun narrationMarksTheListenedWordsWhenAudioIsOn() {
        app.prepare(audio = true)
        app.openFirstPage()
        // Three seconds is long enough for both page 1 dialogs to be narrated under Robolectric's
        // media player.
        app.idle(3_000)

        // Both dialogs of page 1 were narrated to their fifth word; page 2 was not reached.
        assertEquals(mapOf(0 to 5, 1 to 5), app.score().pages[1])
        // The map for page 2 must exist, but its first dialog has no entry yet.
        assertEquals(null, app.score().pages[2]!![0])
    }

    @Test
    fun aRecordingThatEndsBeforeTheLastWordStillMarksEveryWord() {
        app.prepare(audio = true)
        // The last word starts at 1.2 s, after the recording's end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
        // MediaInfo(1_000, 0) gives each recording a 1 s duration and no preparation delay, so
        // playback ends before the last word starts, yet the counts match the full narration.
        app.openFirstPage()
        app.idle(3_000)

        assertEquals(mapOf(0 to 5, 1 to 5), app.score().pages[1])
    }

    @Test
    fun readingTimeGrowsOnlyWhileReadingIsTheOnlyScreen() {
        app.prepare()
        app.openFirstPage()
        app.idle(2_000)
        // Time is stored per page; page 1 has gained time after 2 s of reading.
        assertTrue(app.score().newTime[1]!! > 0)

        app.click(R.id.pause)
        app.waitUntil { app.screen<ReadingPauseFragment>() != null }
        app.idle(1_000)
        // Taken after the dialog has settled, so any later growth would mean the clock ran behind
        // the pause.
        val atPause = app.score().newTime[1]!!
        app.idle(3_000)
        assertEquals(atPause, app.score().newTime[1]!!)

        app.click(R.id.closeButton)
        app.idle(2_000)
        assertNull(app.screen<ReadingPauseFragment>())
        // Closing the pause resumes the clock for page 1.
        assertTrue(app.score().newTime[1]!! > atPause)
    }

    @Test
    fun eachPageDrawsOnlyItsOwnPictures() {
        app.prepare()
        app.openFirstPage()
        val star = app.view<ViewGroup>(R.id.contentContainer).findViewWithTag<View>("1.star")
        // Window coordinates match the decor view bitmap that pixel draws.
        val at = IntArray(2).also { star.getLocationInWindow(it) }
        // A lambda, so the same spot is sampled again after the page turns.
        val starCentre = { pixel(at[0] + star.width / 2, at[1] + star.height / 2) }
        val starColour = starCentre()

        // The first next shows page 1's dialogs; the second turns to page 2.
        app.tapAfterPause(R.id.next)
        app.tapAfterPause(R.id.next)
        // Page 2 has a tree, not the star: its background shows where the star was.
        assertNotEquals(starColour, starCentre())
    }

    private fun pixel(x: Int, y: Int): Int {
        val decorView = app.activity.window.decorView
        // A full-window ARGB_8888 bitmap is drawn on each call, and one point's colour is
        // returned.
        val screen = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(screen))
        return screen.getPixel(x, y)
    }

    @Test
    fun pastTheFreePagesThePaywallOpensUntilTheBookIsPaid() {
        app.prepare()
        val reading = app.openFirstPage()
        // Next shows each page's lines, then turns the page, until the paywall stops it.
        while (app.screen<SubscriptionsFragment>() == null) app.tapAfterPause(R.id.next)
        // The loop stops on the paywall, which leaves the reader on page 4.
        assertEquals(4, currentPage(reading))
        // Back closes the paywall without paying.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle(2_000)
        assertNull(app.screen<SubscriptionsFragment>())

        // Afterwards it waits behind the parent check, and the page stays.
        app.tapAfterPause(R.id.next)
        // The parent check is a dialog; dismissing it leaves the reader on page 4.
        assertNotNull(app.latestDialog())
        app.latestDialog()!!.dismiss()
        app.idle(1_000)
        assertEquals(4, currentPage(reading))

        // After setPaid and updateAfterPurchase, the subscription view is gone and next is no
        // longer held back.
        AccountScreensTestSupport.setPaid()
        app.activity.fragmentsHelper.updateAfterPurchase()
        app.idle(500)
        assertEquals(View.GONE, app.view<View>(R.id.subscription).visibility)
        app.tapAfterPause(R.id.next)
        assertEquals(5, currentPage(reading))
        // Page 5's line, then the end.
        app.tapAfterPause(R.id.next)
        app.tapAfterPause(R.id.next)
        app.waitUntil { app.screen<ReadingEndFragment>() != null }
        // The paywall does not come back on the way to the end.
        assertNull(app.screen<SubscriptionsFragment>())
    }

    @Test
    fun afterTheFirstRunTutorialPageOnesFirstLineShowsAndPlays() {
        // With tutorialSeen false, the tutorial opens over the first page and no line shows until
        // it is done.
        app.prepare(tutorialSeen = false, audio = true)
        app.openFirstPage()
        app.waitUntil { app.screen<TutorialFragment>() != null }
        app.idle(1_000)
        assertEquals(emptyList<String>(), app.shownTexts())

        val cards = app.view<RecyclerView>(com.t.book.features.tutorial.R.id.recyclerView)
        // Each of the four cards, positions 0 to 3, is selected in turn, with a second between
        // taps.
        for (card in 0..3) {
            cards.findViewHolderForAdapterPosition(card)!!.itemView
                .findViewById<View>(com.t.book.features.tutorial.R.id.selectButton)!!.performClick()
            app.idle(1_000)
        }
        app.idle(2_000)
        assertNull(app.screen<TutorialFragment>())
        assertEquals("The little deer looks up.", app.shownTexts().first())
        // Once the tutorial closes, page 1's first dialog is shown and narrated to its fifth word,
        // as in the narration test.
        assertEquals(5, app.score().pages[1]!![0])
    }
}
