/*
 * Declares the one navigation step the splash screen needs: opening the main screen.
 */
package com.t.book.features.splash.router

interface SplashRouter {
    fun navigateToMainScreen()
}
