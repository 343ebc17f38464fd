/*
 * Lets the tutorial feature go back by forwarding its back request to the app-wide Router.
 */
package com.t.book.rudolph.glue.tutorial

import com.t.book.features.tutorial.router.TutorialRouter
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterTutorialRouter @Inject constructor(
    private val router: Router
) : TutorialRouter {

    override fun back() {
        router.back()
    }
}
