/*
 * Navigation contract for the subscriptions home screen: open details for a page, or go back.
 */
package com.t.book.features.subscriptions.home.router

interface SubscriptionsRouter {
    fun navigateToSubscriptionsDetails(page: Int)
    fun back()
}
