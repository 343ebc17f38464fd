// Stand-in for com.revenuecat.purchases:purchases (Purchases), which the Maven registry does not
// serve. It answers as a store with nothing for sale and nothing bought: no current offering, no
// active entitlement, every purchase fails and a restore finds nothing. Only tests may change that,
// through setTestState.
package com.revenuecat.purchases

import androidx.annotation.VisibleForTesting
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

class Purchases private constructor() {

    private var offerings = Offerings(current = null, all = emptyMap())
    private var customerInfo = CustomerInfo(EntitlementInfos(emptyMap()), emptyList())

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            value?.onReceived(customerInfo)
        }

    fun removeUpdatedCustomerInfoListener() {
        updatedCustomerInfoListener = null
    }

    fun getOfferings(listener: ReceiveOfferingsCallback) {
        listener.onReceived(offerings)
    }

    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        callback.onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError), false)
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo)
    }

    /**
     * Test hook: what the store offers and what the customer holds. Production code never calls it.
     */
    @VisibleForTesting
    internal fun setTestState(offerings: Offerings, customerInfo: CustomerInfo) {
        this.offerings = offerings
        this.customerInfo = customerInfo
        updatedCustomerInfoListener?.onReceived(customerInfo)
    }

    companion object {
        private var instance: Purchases? = null

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance
                ?: throw UninitializedPropertyAccessException("Purchases has not been configured")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases().also { instance = it }
    }
}
