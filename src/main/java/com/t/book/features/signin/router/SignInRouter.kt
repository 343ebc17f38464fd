package com.t.book.features.signin.router

/**
 * Navigation out of the sign-in screen.
 */
interface SignInRouter {
    fun navigateToMainMenu()
    fun navigateToAccount()
}
