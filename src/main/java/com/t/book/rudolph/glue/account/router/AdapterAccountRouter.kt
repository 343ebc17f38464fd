/*
 * Maps the account feature's navigation requests onto the shared Router and picks how each target
 * screen enters.
 */
package com.t.book.rudolph.glue.account.router

import com.t.book.features.account.router.AccountRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import com.t.book.rudolph.navigation.modifierSlide
import javax.inject.Inject

class AdapterAccountRouter @Inject constructor(
    private val router: Router,
) : AccountRouter {

    override fun navigateToMainMenu() {
        // The main menu is set as a new root rather than added on top.
        router.newRoot(Destinations.main())
    }

    override fun navigateToSubscriptions() {
        router.add(
            Destinations.subscriptions(),
            modifierSlide()
        )
    }
}
