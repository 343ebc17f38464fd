/*
 * Translates the sign-in feature's two navigation calls into Router.newRoot calls, each with the
 * matching Destinations entry: main menu or account.
 */
package com.t.book.rudolph.glue.signin.router

import com.t.book.features.signin.router.SignInRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterSignInRouter @Inject constructor(private val router: Router) : SignInRouter {

    override fun navigateToMainMenu() {
        router.newRoot(Destinations.main())
    }

    override fun navigateToAccount() {
        router.newRoot(Destinations.account())
    }
}
