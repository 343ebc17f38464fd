// Stand-in for com.revenuecat.purchases:purchases (PurchaseParams), which the Maven registry does
// not serve.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.SubscriptionOption

class PurchaseParams private constructor(
    val activity: Activity,
    val subscriptionOption: SubscriptionOption
) {
    class Builder(private val activity: Activity, private val subscriptionOption: SubscriptionOption) {
        fun build(): PurchaseParams = PurchaseParams(activity, subscriptionOption)
    }
}
