/*
 * Paywall screen services: subscription prefix and app type, button analytics with an optional
 * extra value, click sound and legal pages.
 */
package com.t.book.features.subscriptions.home.domain

import com.t.book.core.model.AppType
import com.t.book.core.presentation.model.analytics.Events

interface SubscriptionsActivityRepository {
    fun getSubscriptionPrefix(): String
    fun getAppType(): AppType

    fun logFirebaseButtonEvent(events: Events.Buttons, value: String)

    fun logFirebaseButtonEvent(events: Events.Buttons)

    fun startClickSound()

    fun openPrivacyPolicy()

    fun openTermsOfUse()
}
