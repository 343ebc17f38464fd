/*
 * Sends the language picker on to the main screen through the app Router.
 */
package com.t.book.rudolph.glue.languagepicker

import com.t.book.features.languagepicker.router.LanguagePickerRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterLanguagePickerRouter @Inject constructor(
    private val router: Router
) : LanguagePickerRouter {

    override fun navigateToMainScreen() {
        // Uses newRoot rather than add, so the main destination becomes the new root.
        router.newRoot(Destinations.main())
    }
}
