package com.t.book.core.model.subscription

/**
 * Told by SubscriptionManager whenever the subscription state is known anew.
 */
interface UpdateSubscriptionStatus {
    fun isSubscriptionActive(isActive: Boolean)
}
