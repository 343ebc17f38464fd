package com.t.book.features.account.router

/**
 * Navigation out of the account screen.
 */
interface AccountRouter {
    fun navigateToMainMenu()
    fun navigateToSubscriptions()
}
