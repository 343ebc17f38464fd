/*
 * Stored settings for the paywall: saves the subscription and restored non-subscription products,
 * and reads the language.
 */
package com.t.book.features.subscriptions.home.domain

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.Subscription

interface SubscriptionsPrefsRepository {
    fun setSubscriptions(subscriptions: Subscription)

    fun setNonSubscriptionProductsOnRestore(nonSubscriptionProducts: List<String>)

    fun getLanguage(): Language
}
