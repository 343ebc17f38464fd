/*
 * Contract for a billing layer that reports subscription state, loads plans, runs purchases and
 * restores purchases, reporting outcomes through callbacks instead of return values.
 */
package com.t.book.core.model.subscription

import android.app.Activity

interface SubscriptionManager {
    fun getIsSubscribed(): Boolean

    fun prepareBillingClient(deviceId: String)
    fun prepareUpdateSubscriptionStatusListener(updateSubscriptionStatus: UpdateSubscriptionStatus)
    fun removeUpdateSubscriptionStatusListener()
    /**
     * Errors arrive as two strings, and plans arrive as a list of PurchasePlan.
     */
    fun fetchPurchasePlans(
        onError: (String, String) -> Unit,
        onProductsReceived: (List<PurchasePlan>) -> Unit
    )

    fun startPurchaseProcess(
        activity: Activity,
        productId: String,
        onError: (String, String) -> Unit,
        onPurchaseSuccess: () -> Unit,
    )

    fun restorePurchases(
        onError: (String, String) -> Unit,
        onRestoreSuccess: (initializedProductIds: List<String>) -> Unit,
    )
}
