/*
 * Lets the our-products screen return to the main menu by making the main destination the Router's
 * new root.
 */
package com.t.book.rudolph.glue.ourproducts

import com.t.book.features.ourproducts.presentation.OurProductsRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router

import javax.inject.Inject

class AdapterOurProductsRouter @Inject constructor(
    private val router: Router
) : OurProductsRouter {
    override fun navigateToMainMenu() {
        router.newRoot(Destinations.main())
    }
}
