package com.t.book.features.main.router

/**
 * Navigation targets used from the main screen. Internal, so only code in this module can call
 * them.
 */
internal interface MainRouter {

    fun navigateToBookSelection()

    fun navigateToOurProducts()

    fun navigateToCredits()

    fun navigateToLanguagePicker()

    fun navigateToSignIn()

    fun navigateToAccount()
}
