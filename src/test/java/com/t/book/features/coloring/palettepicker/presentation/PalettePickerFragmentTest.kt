/*
 * Tests the palette picker opened from the coloring screen: the order and names of the palettes,
 * the paywall for a paid palette, and how a chosen palette changes the coloring bar. Each test
 * opens page 0 and presses the palettes button. Rows are read by scrolling the recycler view so
 * their view holders are bound. Purchases are seeded into preferences before start when a test
 * needs them.
 */
package com.t.book.features.coloring.palettepicker.presentation

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.coloring.coloring.presentation.view.PaletteItemView
import com.t.book.features.subscriptions.home.presentation.SubscriptionsFragment
import com.t.book.rudolph.ColoringScreensTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class PalettePickerFragmentTest {

    private fun openPicker() = ColoringScreensTestSupport().start().apply {
        openPageList()
        openPage(0)
        click("palletsButton"); idle(1500)
    }

    /**
     * For each adapter position, this scrolls there and idles so a holder exists, then reads the
     * row's name label. The names come back in adapter order.
     */
    private fun names(app: ColoringScreensTestSupport): List<String> {
        val list = app.view<RecyclerView>("recyclerView")
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it); app.idle(300)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(
                app.context.resources.getIdentifier("paletteName", "id", app.context.packageName)
            )!!.text.toString()
        }
    }

    @Test
    fun palettesInTheirOrderWithNamesInTheLanguage() {
        val app = openPicker()
        // The expected names are English, and the list holds only these two palettes, in this
        // order.
        assertEquals(listOf("Winter", "Holiday"), names(app))
    }

    @Test
    fun paidPaletteOpensThePaywallWithoutASubscription() {
        val app = openPicker()
        val list = app.view<RecyclerView>("recyclerView")
        // The second row, at position 1, is the paid palette. Its select button is clicked only
        // after scrolling it into view.
        list.scrollToPosition(1); app.idle(500)
        app.click("selectButton"); app.idle(1500)
        assertNotNull(app.screen<SubscriptionsFragment>())
        // Without a subscription, no base palette is saved to preferences.
        assertNull(app.prefs.getString("_kBasePalettesKey_", null))
    }

    @Test
    fun choosingAFreePaletteChangesTheColoringBar() {
        val app = ColoringScreensTestSupport()
        // Palettes bought: the paid palette is free to choose.
        app.prefs.edit().putString("_kPurchasesKey_", "[\"com.t.book.rudolph.origin.vsl.palettes\"]").commit()
        app.start().openPageList()
        app.openPage(0)
        app.click("palletsButton"); app.idle(1500)
        // After the purchase, selecting row 1 closes the picker.
        app.view<RecyclerView>("recyclerView").scrollToPosition(1); app.idle(500)
        app.click("selectButton"); app.idle(1500)
        assertNull(app.screen<PalettePickerFragment>())
        val base = app.view<LinearLayout>("basePalette")
        // The first base item now shows the chosen palette's dark red instead of the default red.
        assertEquals(Color.parseColor("#b71c1c"), (base.getChildAt(0) as PaletteItemView).getPaletteItemColor())
    }
}
