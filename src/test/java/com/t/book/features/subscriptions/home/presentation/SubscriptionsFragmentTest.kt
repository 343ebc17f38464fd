package com.t.book.features.subscriptions.home.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.GoogleSubscriptionOption
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.SubscriptionOptions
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

        private fun plan(identifier: String, basePlanId: String, price: Price, period: Period) = Package(
            identifier,
            GoogleStoreProduct(
                "rudolph", basePlanId, price, period,
                SubscriptionOptions(listOf(GoogleSubscriptionOption(basePlanId, null, listOf(PricingPhase(period, price)))))
            ),
            "default"
        )

        /** What a store with two plans offers, the second preselected; the customer holds nothing. */
        private fun givePlans() = Purchases.sharedInstance.setTestState(
            Offerings(
                current = Offering(
                    "default",
                    mapOf("pre_selected_index" to 1),
                    listOf(
                        plan("monthly", "p1-monthly", Price("$4.99", 4_990_000, "USD"), Period(1, Period.Unit.MONTH)),
                        plan("annual", "p1-annual", Price("$29.99", 29_990_000, "USD"), Period(1, Period.Unit.YEAR)),
                    )
                ),
                all = emptyMap()
            ),
            CustomerInfo(EntitlementInfos(emptyMap()), emptyList())
        )
    }

    private val server get() = backend.server

    private fun MainActivity.isShown(id: Int) = view<View>(id).visibility == View.VISIBLE

    private fun MainActivity.isSubscribed() = (application as App).subscriptionManager.getIsSubscribed()

    @Test
    fun withNoPlansFromTheStoreThePlansSpinAndThereIsNothingToBuy() {
        val activity = AccountScreensTestSupport.launchToPaywall(server, "code-noplans")

        assertTrue(activity.isShown(R.id.plansProgressBar))
        assertFalse(activity.isShown(R.id.plansRecyclerView))
        assertFalse(activity.isShown(R.id.purchaseButton))
    }

    @Test
    fun featureTilesAndLearnMoreOpenTheDetailAtTheirPage() {
        val activity = AccountScreensTestSupport.launchToPaywall(server, "code-tiles")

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
            assertEquals(page, activity.topFragment()!!.requireArguments().getInt("page"))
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

        activity.view<View>(R.id.restorePurchases).performClick()
        idleUntil { activity.topFragment() is AccountFragment }
        assertFalse(activity.isSubscribed())

        activity.openPaywallFromAccount()
        activity.view<View>(R.id.closeButton).performClick()
        idleUntil { activity.topFragment() is AccountFragment }
    }

    @Test
    fun aGivenPlanCanBeSelectedAndBuyingItUnpaidFailsWithoutUnlocking() {
        val activity = AccountScreensTestSupport.launchSignedIn(server, "code-buy")
        givePlans()
        activity.openPaywallFromAccount()
        val plans = activity.view<RecyclerView>(R.id.plansRecyclerView)
        fun selected(position: Int) = plans.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.selectedBackground)!!.visibility == View.VISIBLE

        assertTrue(activity.isShown(R.id.purchaseButton))
        assertEquals(2, plans.adapter!!.itemCount)
        assertTrue(selected(1))

        plans.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertTrue(selected(0))
        assertFalse(selected(1))

        activity.view<View>(R.id.purchaseButton).performClick()
        idleUntil { server.errors.any { it.toString().contains("revenue_cat_purchase") } }
        assertTrue(activity.topFragment() is SubscriptionsFragment)
        assertFalse(activity.isShown(R.id.progressBarContainer))
        assertFalse(activity.isSubscribed())
    }
}
