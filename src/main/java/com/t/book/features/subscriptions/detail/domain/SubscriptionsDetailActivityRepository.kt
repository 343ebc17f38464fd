/*
 * Gives the detail screen a click sound and the current app type.
 */
package com.t.book.features.subscriptions.detail.domain

import com.t.book.core.model.AppType

interface SubscriptionsDetailActivityRepository {
    fun startClickSound()

    val appType: AppType
}
