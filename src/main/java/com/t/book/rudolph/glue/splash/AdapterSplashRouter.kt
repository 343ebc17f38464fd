/*
 * Sends the splash screen on to the main destination through Router.newRoot.
 */
package com.t.book.rudolph.glue.splash

import com.t.book.features.splash.router.SplashRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterSplashRouter @Inject constructor(private val router: Router) : SplashRouter {

    override fun navigateToMainScreen() {
        // Unlike the sign-in router, this passes true to Destinations.main.
        router.newRoot(Destinations.main(true))
    }
}
