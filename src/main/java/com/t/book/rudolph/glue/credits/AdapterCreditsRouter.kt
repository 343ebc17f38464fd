/*
 * Maps back, the one navigation request of the credits feature, onto the app Router's back step.
 */
package com.t.book.rudolph.glue.credits

import com.t.book.features.credits.router.CreditsRouter
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterCreditsRouter @Inject constructor(
    private val router: Router
) : CreditsRouter {

    override fun back() {
        router.back()
    }
}
