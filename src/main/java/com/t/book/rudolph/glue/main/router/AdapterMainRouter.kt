/*
 * Turns the main menu's navigation requests into app destinations on the shared Router. Every
 * target except credits replaces the navigation root through newRoot; credits is pushed with add
 * instead.
 */
package com.t.book.rudolph.glue.main.router

import com.t.book.core.model.model.book.BookManager
import com.t.book.features.main.router.MainRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router

import javax.inject.Inject

class AdapterMainRouter @Inject constructor(
    private val router: Router,
    private val bookManager: BookManager
) : MainRouter {
    override fun navigateToBookSelection() {
        // Book ids are read from BookManager on each call, so the selection screen gets whatever
        // ids are available at that moment.
        router.newRoot(Destinations.bookSelection(books = bookManager.getAvailableBookIds()))
    }

    override fun navigateToLanguagePicker() {
        router.newRoot(Destinations.languagePicker())
    }

    override fun navigateToCredits() {
        router.add(Destinations.credits())
    }

    override fun navigateToOurProducts() {
        router.newRoot(Destinations.ourProducts())
    }

    override fun navigateToSignIn() {
        router.newRoot(Destinations.signIn())
    }

    override fun navigateToAccount() {
        router.newRoot(Destinations.account())
    }
}
