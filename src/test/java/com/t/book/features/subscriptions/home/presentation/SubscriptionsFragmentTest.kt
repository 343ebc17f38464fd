/*
 * Covers the paywall, opened after sign-in against the shared test backend with a different code
 * per test. Feature tiles and learn more each open the detail pager with a page argument; the
 * legal links open outside the app; restore and close lead back to the account screen; the plan
 * list mirrors the store catalogue, keeps one selection and sets the purchase button's label. Two
 * helpers read state straight from the activity: whether a view is visible, and whether the app's
 * subscription manager reports a subscription.
 */
package com.t.book.features.subscriptions.home.presentation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.account.presentation.AccountFragment
import com.t.book.features.subscriptions.R
import com.t.book.features.subscriptions.detail.presentation.SubscriptionsDetailFragment
import com.t.book.rudolph.AccountScreensTestSupport
import com.t.book.rudolph.AccountScreensTestSupport.idle
import com.t.book.rudolph.AccountScreensTestSupport.idleUntil
import com.t.book.rudolph.AccountScreensTestSupport.openPaywallFromAccount
import com.t.book.rudolph.AccountScreensTestSupport.openedLink
import com.t.book.rudolph.AccountScreensTestSupport.pressBack
import com.t.book.rudolph.AccountScreensTestSupport.topFragment
import com.t.book.rudolph.AccountScreensTestSupport.view
import com.t.book.rudolph.App
import com.t.book.rudolph.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionsFragmentTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AccountScreensTestSupport.BackendRule()
    }

    private val server get() = backend.server

    private fun MainActivity.isShown(id: Int) = view<View>(id).visibility == View.VISIBLE

    /**
     * Reads the subscription flag the app itself holds, not anything on screen.
     */
    private fun MainActivity.isSubscribed() = (application as App).subscriptionManager.getIsSubscribed()

    @Test
    fun featureTilesAndLearnMoreOpenTheDetailAtTheirPage() {
        val activity = AccountScreensTestSupport.launchToPaywall(server, "code-tiles")

        // Pairs of tile and expected page; learn more shares page 0 with the first tile.
        listOf(
            R.id.crossAppContainer to 0,
            R.id.multiplePlatformsContainer to 1,
            R.id.narratorContainer to 2,
            R.id.coloringContainer to 3,
            R.id.palettesContainer to 4,
            R.id.learnMoreContainer to 0,
        ).forEach { (tile, page) ->
            activity.view<View>(tile).performClick()
            idleUntil { activity.topFragment() is SubscriptionsDetailFragment }
            // The page is read from the fragment's "page" argument, not from what the pager shows.
            assertEquals(page, activity.topFragment()!!.requireArguments().getInt("page"))
            // Back returns to the paywall each time, so every tile is tapped from the same screen.
            activity.pressBack()
            assertTrue(activity.topFragment() is SubscriptionsFragment)
        }
    }

    @Test
    fun termsAndPrivacyOpenRestoreFindsNothingAndCloseReturns() {
        val activity = AccountScreensTestSupport.launchToPaywall(server, "code-links")

        activity.view<View>(R.id.termsOfUseLabel).performClick()
        idle()
        assertEquals("https://publisher.example/terms", activity.openedLink())
        activity.view<View>(R.id.privacyPolicyLabel).performClick()
        idle()
        assertEquals("https://publisher.example/privacy", activity.openedLink())

        // With nothing bought, restore ends on the account screen and no subscription is set.
        activity.view<View>(R.id.restorePurchases).performClick()
        idleUntil { activity.topFragment() is AccountFragment }
        assertFalse(activity.isSubscribed())

        // The paywall is opened again so close can be checked from it.
        activity.openPaywallFromAccount()
        activity.view<View>(R.id.closeButton).performClick()
        idleUntil { activity.topFragment() is AccountFragment }
    }

    @Test
    fun theStoresPlansAreListedOneCanBeSelectedAndBuyingItUnpaidFailsWithoutUnlocking() {
        val activity = AccountScreensTestSupport.launchToPaywall(server, "code-buy")
        val plans = activity.view<RecyclerView>(R.id.plansRecyclerView)
        fun card(position: Int) = plans.findViewHolderForAdapterPosition(position)!!.itemView
        // Returns null for a hidden view, so a plan without a discount compares equal to null.
        fun text(position: Int, id: Int) = card(position).findViewById<TextView>(id)!!.let {
            if (it.visibility == View.VISIBLE) it.text.toString() else null
        }
        // A card counts as selected when its selected background is visible.
        fun selected(position: Int) = card(position).findViewById<View>(R.id.selectedBackground)!!.visibility == View.VISIBLE
        val button = activity.view<TextView>(R.id.purchaseButton)

        // The store's catalogue: a monthly plan, and a yearly one with a trial, preselected.
        assertEquals(2, plans.adapter!!.itemCount)
        assertEquals(listOf("1 month", "\$4.99 / month", null), listOf(R.id.planLabel, R.id.planPrice, R.id.discountLabel).map { text(0, it) })
        // 29.99 over 12 months is 2.499, shown as 2.50; against 12 × 4.99 = 59.88 the yearly price
        // is about 49.9% less, shown as -49%.
        assertEquals(listOf("1 year", "\$29.99 (\$2.50 / month)", "-49%"), listOf(R.id.planLabel, R.id.planPrice, R.id.discountLabel).map { text(1, it) })
        assertEquals("- 7-days free trial\n- cancel at any time", text(1, R.id.trialSubtitle))
        assertTrue(selected(1))
        assertEquals("Start with a free trial", button.text.toString())

        card(0).performClick()
        idle()
        assertTrue(selected(0))
        assertFalse(selected(1))
        // Choosing the plan without a trial changes the button from the trial text to Choose.
        assertEquals("Choose", button.text.toString())

        button.performClick()
        // Buying without payment fails; the wait ends once the backend records an error naming the
        // purchase, after which the paywall stays, its progress overlay is hidden and nothing
        // unlocks.
        idleUntil { server.errors.any { it.toString().contains("revenue_cat_purchase") } }
        assertTrue(activity.topFragment() is SubscriptionsFragment)
        assertFalse(activity.isShown(R.id.progressBarContainer))
        assertFalse(activity.isSubscribed())
    }
}
