// Stand-in for com.revenuecat.purchases:purchases (CustomerInfo, EntitlementInfos,
// EntitlementInfo), which the Maven registry does not serve.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.Transaction
import java.util.Date

class CustomerInfo(
    val entitlements: EntitlementInfos,
    val nonSubscriptionTransactions: List<Transaction>
)

class EntitlementInfos(val all: Map<String, EntitlementInfo>)

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val productIdentifier: String,
    val productPlanIdentifier: String?,
    val expirationDate: Date?
)
