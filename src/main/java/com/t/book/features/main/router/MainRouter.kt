package com.t.book.features.main.router

/**
 * Navigation targets used from the main screen.
 */
interface MainRouter {

    fun navigateToBookSelection()

    fun navigateToOurProducts()

    fun navigateToCredits()

    fun navigateToLanguagePicker()

    fun navigateToSignIn()

    fun navigateToAccount()
}
