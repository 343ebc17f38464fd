/*
 * Navigation contract the subscription detail screen uses to go back.
 */
package com.t.book.features.subscriptions.detail.router

interface SubscriptionsDetailRouter {
    fun back()
}
