/*
 * Implements the details screen's back navigation by delegating straight to the app-wide Router's
 * back.
 */
package com.t.book.rudolph.glue.subscriptions.details.router

import com.t.book.features.subscriptions.detail.router.SubscriptionsDetailRouter
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterSubscriptionsDetailRouter @Inject constructor(private val router: Router) :
    SubscriptionsDetailRouter {

    override fun back() = router.back()
}
