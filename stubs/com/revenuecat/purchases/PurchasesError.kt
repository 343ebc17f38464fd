// Stand-in for com.revenuecat.purchases:purchases (PurchasesError, PurchasesErrorCode), which the
// Maven registry does not serve.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode) {
    val message: String = code.description
}

enum class PurchasesErrorCode(val description: String) {
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
}
