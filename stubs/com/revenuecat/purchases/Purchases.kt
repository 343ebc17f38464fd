// Stand-in for com.revenuecat.purchases:purchases (Purchases), which the Maven registry does not
// serve. It answers as a store whose catalogue holds plans and where nothing is bought: its
// offerings are built from catalogue.json (Catalogue.kt), the customer holds no entitlement, every
// purchase fails and a restore finds nothing. Only tests may set the customer paid, through
// setTestCustomerInfo.
package com.revenuecat.purchases

import androidx.annotation.VisibleForTesting
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

class Purchases private constructor() {

    private val offerings = readCatalogue()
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
     * Test hook: what the customer holds. Production code never calls it.
     */
    @VisibleForTesting
    internal fun setTestCustomerInfo(customerInfo: CustomerInfo) {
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
