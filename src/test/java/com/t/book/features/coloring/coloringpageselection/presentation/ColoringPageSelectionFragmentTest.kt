/*
 * Tests the coloring page list: pages behind the subscription show lock badges, a saved purchase
 * unlocks them, and the share, save and close buttons behave as expected. The helper in the
 * companion object reads the badge of one page and is also used by the subscription gate test.
 * Each test starts the app through the shared support object and opens the page list before
 * acting.
 */
package com.t.book.features.coloring.coloringpageselection.presentation

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.coloring.coloring.presentation.ColoringFragment
import com.t.book.features.pickmode.presentation.PickModeFragment
import com.t.book.features.subscriptions.home.presentation.SubscriptionsFragment
import com.t.book.rudolph.ColoringScreensTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class ColoringPageSelectionFragmentTest {

    companion object {
        /** The lock badge of page [index] in the page list; the subscription gate test reads it too. */
        fun badge(app: ColoringScreensTestSupport, index: Int): Int {
            // The list scrolls to the page first so that a view holder exists at that position.
            // The badge id is looked up by name at runtime.
            val list = app.view<RecyclerView>("recyclerView")
            list.scrollToPosition(index); app.idle(300)
            return list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(
                app.context.resources.getIdentifier("subscription", "id", app.context.packageName)
            )!!.visibility
        }
    }

    @Test
    fun pagesPastTheFirstAreLockedAndOpenThePaywall() {
        val app = ColoringScreensTestSupport().start()
        app.openPageList()
        // An unlocked page hides its badge with INVISIBLE rather than GONE, so the test compares
        // against INVISIBLE exactly.
        assertEquals(View.INVISIBLE, badge(app, 0))
        assertEquals(View.VISIBLE, badge(app, 1))
        // Opening a locked page shows the subscriptions screen instead of the coloring screen.
        app.openPage(1)
        assertNotNull(app.screen<SubscriptionsFragment>())
        assertNull(app.screen<ColoringFragment>())
    }

    @Test
    fun boughtBookUnlocksPagesAndOpensThem() {
        val app = ColoringScreensTestSupport()
        // The purchase is written into preferences before start, so the page list reads it when it
        // is first built.
        app.prefs.edit().putString("_kPurchasesKey_", "[\"com.t.book.rudolph.origin.vsl\"]").commit()
        app.start().openPageList()
        assertEquals(View.INVISIBLE, badge(app, 1))
        app.openPage(1)
        assertNotNull(app.screen<ColoringFragment>())
    }

    @Test
    fun shareSaveAndClose() {
        val app = ColoringScreensTestSupport().start()
        app.openPageList()
        app.click("shareImageView"); app.idle(500)
        // Share starts a chooser intent, and Robolectric records it as the next started activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app.activity).nextStartedActivity?.action)
        // The 1500 ms waits let each action finish before the next button is clicked.
        app.idle(1500)
        app.click("saveImageView"); app.idle(1500)
        // Close leaves the page list and returns to the mode picker.
        app.click("closeButton"); app.idle(1500)
        assertNotNull(app.screen<PickModeFragment>())
    }
}
