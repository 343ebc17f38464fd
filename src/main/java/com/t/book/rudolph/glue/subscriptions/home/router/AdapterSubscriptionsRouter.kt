/*
 * Maps the subscriptions feature's navigation calls onto the shared Router and its Destinations.
 */
package com.t.book.rudolph.glue.subscriptions.home.router

import com.t.book.features.subscriptions.home.router.SubscriptionsRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterSubscriptionsRouter @Inject constructor(
    private val router: Router
) : SubscriptionsRouter {

    /**
     * Uses add, so the detail screen goes on top and back() can return here.
     */
    override fun navigateToSubscriptionsDetails(page: Int) {
        router.add(
            destination = Destinations.subscriptionsDetail(
                page = page
            )
        )
    }

    override fun back() {
        router.back()
    }
}
