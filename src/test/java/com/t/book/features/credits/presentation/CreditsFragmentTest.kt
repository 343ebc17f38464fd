/*
 * Tests the credits screen. It checks that it lists every title from the info.json asset, scrolls
 * by itself, pauses while touched and closes back to the main menu. The test reaches the screen
 * from the main menu and binds its view. Touches are synthesized MotionEvents, and time is
 * advanced with idle calls so the scroll position can be checked at fixed points.
 */
package com.t.book.features.credits.presentation

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.view.children
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.t.book.core.presentation.model.credits.InfoItem
import com.t.book.features.credits.databinding.FragmentCreditsBinding
import com.t.book.features.main.databinding.FragmentMainBinding
import com.t.book.features.main.presentation.MainFragment
import com.t.book.rudolph.MenuScreensTestSupport.context
import com.t.book.rudolph.MenuScreensTestSupport.idle
import com.t.book.rudolph.MenuScreensTestSupport.launchToMainMenu
import com.t.book.rudolph.MenuScreensTestSupport.screen
import com.t.book.rudolph.MenuScreensTestSupport.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditsFragmentTest {

    /**
     * This sends one touch event at (10, 10) in the view's coordinates, with the down time set to
     * the current uptime.
     */
    private fun touch(view: android.view.View, action: Int) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, 10f, 0))
    }

    @Test
    fun creditsListEveryItemScrollByThemselvesPauseWhileTouchedAndCloseReturns() {
        val activity = launchToMainMenu()
        tap(FragmentMainBinding.bind(activity.screen!!.requireView()).creditsButton)
        val credits = FragmentCreditsBinding.bind((activity.screen as CreditsFragment).requireView())

        // The expected titles are parsed with Gson straight from the same asset that the screen
        // presents.
        val items: List<InfoItem> = Gson().fromJson(
            context.assets.open("info.json").bufferedReader().readText(),
            object : TypeToken<List<InfoItem>>() {}.type
        )
        // The container may hold other TextViews. Only the texts that match an item title are
        // kept, and they must appear in the same order as the asset's items.
        val titles = credits.creditsContainer.children.filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(items.map { it.title }, titles.filter { title -> items.any { it.title == title } }.toList())

        // With no touch the list scrolls by itself to its end.
        idle(5_000)
        // The scroll position after five seconds is taken as the end of the list. It must be above
        // 0 for the auto-scroll to count.
        val end = credits.scrollView.scrollY
        assertTrue(end > 0)

        // Dragged back by hand, it stays while held and scrolls on from there once let go.
        touch(credits.scrollView, MotionEvent.ACTION_DOWN)
        // While the finger is down, the view is moved to half of end. The idle second checks that
        // auto-scroll does not move it further.
        credits.scrollView.scrollTo(0, end / 2)
        idle(1_000)
        assertEquals(end / 2, credits.scrollView.scrollY)
        touch(credits.scrollView, MotionEvent.ACTION_UP)
        idle(5_000)
        // Five seconds after release, scrolling has carried on from the half-way point back to the
        // end.
        assertEquals(end, credits.scrollView.scrollY)

        // Close returns to the main menu.
        tap(credits.closeButton)
        assertTrue(activity.screen is MainFragment)
    }
}
