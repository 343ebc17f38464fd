/*
 * Opens the subscriptions detail pager from the paywall's narrator tile and checks that it starts
 * at that tile's page and that the close button on that page returns to the paywall.
 * launchToPaywall signs in against the shared test backend with a code of its own.
 */
package com.t.book.features.subscriptions.detail.presentation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.subscriptions.R
import com.t.book.features.subscriptions.home.presentation.SubscriptionsFragment
import com.t.book.rudolph.AccountScreensTestSupport
import com.t.book.rudolph.AccountScreensTestSupport.idle
import com.t.book.rudolph.AccountScreensTestSupport.idleUntil
import com.t.book.rudolph.AccountScreensTestSupport.topFragment
import com.t.book.rudolph.AccountScreensTestSupport.view
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionsDetailFragmentTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AccountScreensTestSupport.BackendRule()
    }

    private val server get() = backend.server

    @Test
    fun thePagerOpensAtTheTappedPageAndCloseReturnsToThePaywall() {
        val activity = AccountScreensTestSupport.launchToPaywall(server, "code-detail")

        activity.view<View>(com.t.book.features.subscriptions.R.id.narratorContainer).performClick()
        idleUntil { activity.topFragment() is SubscriptionsDetailFragment }
        // Half a second lets the pager settle at its start page before the visible position is
        // read.
        idle(500)

        val pager = activity.view<RecyclerView>(R.id.recyclerView)
        // Only a fully visible page counts, so a pager caught between pages would not give 2; the
        // narrator tile maps to page 2, as in the paywall tile test.
        val shown = (pager.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        assertEquals(2, shown)

        // Close sits inside each page, so it is taken from the shown page's view holder.
        pager.findViewHolderForAdapterPosition(shown)!!.itemView.findViewById<View>(R.id.closeButton)!!.performClick()
        idleUntil { activity.topFragment() is SubscriptionsFragment }
    }
}
