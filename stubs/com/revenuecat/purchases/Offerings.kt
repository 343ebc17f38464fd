// Stand-in for com.revenuecat.purchases:purchases (Offerings, Offering, Package), which the Maven
// registry does not serve.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class Offering(
    val identifier: String,
    val metadata: Map<String, Any>,
    val availablePackages: List<Package>
)

class Package(val identifier: String, val product: StoreProduct, val offering: String)
