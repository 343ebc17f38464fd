/*
 * Two Robolectric tests, run on a landscape 800x400 dp screen, start the app through
 * ColoringScreensTestSupport and check a locked view on the open screen. They then mark the
 * account paid and call updateAfterPurchase. Each test then checks that the screen already open
 * has changed, with no navigation in between.
 */
package com.t.book.rudolph.data

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.coloring.coloring.presentation.ColoringFragment
import com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionFragmentTest.Companion.badge
import com.t.book.features.coloring.palettepicker.presentation.PalettePickerFragment
import com.t.book.features.reading.reading.presentation.ReadingFragment
import com.t.book.features.subscriptions.home.presentation.SubscriptionsFragment
import com.t.book.rudolph.AccountScreensTestSupport
import com.t.book.rudolph.ColoringScreensTestSupport
import com.t.book.rudolph.navigation.Destinations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The subscription gate as the billing stand-in drives it: unpaid it keeps the paid content locked
 * (the coloring screens' own tests show the locks); set paid by test code, the content opens, and
 * updateAfterPurchase refreshes the screens that are open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class SubscriptionGateTest {

    @Test
    fun paidUnlocksColoringPagesAndPalettesAndUpdateAfterPurchaseRefreshesTheOpenList() {
        val app = ColoringScreensTestSupport().start()
        app.openPageList()
        // Unpaid, the badge on page 1 of the list is shown.
        assertEquals(View.VISIBLE, badge(app, 1))

        AccountScreensTestSupport.setPaid()
        // The list open since before the purchase changes only through this call; the 500 ms idle
        // lets it redraw before the badge is read again.
        app.activity.fragmentsHelper.updateAfterPurchase()
        app.idle(500)
        // Paid hides the badge with INVISIBLE, while the reader's subscribe button below goes
        // GONE.
        assertEquals(View.INVISIBLE, badge(app, 1))

        app.openPage(1)
        assertNotNull(app.screen<ColoringFragment>())
        app.click("palletsButton"); app.idle(1500)
        assertNotNull(app.screen<PalettePickerFragment>())
        app.view<RecyclerView>("recyclerView").scrollToPosition(1); app.idle(500)
        // Palette 1 is scrolled into place so selectButton picks it; once paid, selecting it must
        // stay off the subscriptions screen and store the base palettes key.
        app.click("selectButton"); app.idle(1500)
        assertNull(app.screen<SubscriptionsFragment>())
        assertNotNull(app.prefs.getString("_kBasePalettesKey_", null))
    }

    @Test
    fun paidHidesTheReadersSubscribeButtonOnceUpdateAfterPurchaseRefreshesIt() {
        val app = ColoringScreensTestSupport()
        // Written before start(), so the value is already stored when the reader opens.
        app.prefs.edit().putBoolean("_kIsTutorialShownKey_", true).commit()
        app.start()
        // The reader opened at its first page, as the reading page list opens it.
        app.activity.destinationsProvider.add(
            Destinations.reading(0, ColoringScreensTestSupport.BOOK, ColoringScreensTestSupport.LANGUAGE)
        )
        app.idle(3000)
        assertNotNull(app.screen<ReadingFragment>())
        assertEquals(View.VISIBLE, app.view<View>("subscription").visibility)

        AccountScreensTestSupport.setPaid()
        // setPaid alone leaves the open reader unchanged; the button goes only after
        // updateAfterPurchase and an idle.
        assertEquals(View.VISIBLE, app.view<View>("subscription").visibility)
        app.activity.fragmentsHelper.updateAfterPurchase()
        app.idle(500)
        assertEquals(View.GONE, app.view<View>("subscription").visibility)
    }
}
