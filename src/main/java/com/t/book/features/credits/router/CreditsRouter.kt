/*
 * Single navigation action the credits screen uses: going back.
 */
package com.t.book.features.credits.router

interface CreditsRouter {
    fun back()
}
