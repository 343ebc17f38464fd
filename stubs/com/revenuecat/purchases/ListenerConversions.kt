// Stand-in for com.revenuecat.purchases:purchases (the restorePurchasesWith listener conversion),
// which the Maven registry does not serve.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo) -> Unit
) {
    restorePurchases(object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = onSuccess(customerInfo)
        override fun onError(error: PurchasesError) = onError(error)
    })
}
