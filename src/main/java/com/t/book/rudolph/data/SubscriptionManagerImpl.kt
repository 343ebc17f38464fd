/*
 * Decides whether the user is subscribed from two separate flags: one comes from a subscription
 * record in encrypted preferences, refreshed from the backend, and the other from RevenueCat's
 * "premium" entitlement. The preferences side runs on a main-looper Handler timer.
 * checkSelfSubscriptionStatus seeds expirationAt, and startTimer re-posts itself until the expiry
 * plus five seconds has passed. getUserSubscription then re-reads preferences and, when the last
 * refresh is old enough, fetches the backend record and reschedules. prepareBillingClient must run
 * before fetchPurchasePlans, startPurchaseProcess or restorePurchases, which otherwise report a
 * "revenue_cat_sdk" error, and offering metadata decides whether each package maps to a trial or a
 * discount offer.
 */
package com.t.book.rudolph.data

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.GoogleSubscriptionOption
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.Transaction
import com.revenuecat.purchases.restorePurchasesWith
import com.t.book.core.model.SubscriptionNetworkRepository
import com.t.book.core.model.model.Subscription
import com.t.book.core.model.model.UserSubscription
import com.t.book.core.model.network.BuildConfigValueProvider
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.core.model.subscription.PurchasePlan
import com.t.book.core.model.subscription.SubscriptionManager
import com.t.book.core.model.subscription.UpdateSubscriptionStatus
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * State lives in plain mutable fields written by the Handler timer, by the blocking backend call
 * and by RevenueCat callbacks.
 */
class SubscriptionManagerImpl @Inject constructor(
    val applicationContext: Context,
    val encryptedSharedPreferences: EncryptedPrefsDataSource,
    val subscriptionNetworkRepository: SubscriptionNetworkRepository
) : SubscriptionManager {

    /**
     * Called only from the backend-refresh branch of getUserSubscription; entitlement changes from
     * RevenueCat do not reach this listener.
     */
    var updateSubscriptionStatusListener: UpdateSubscriptionStatus? = null

    /**
     * Set from the stored or backend subscription record, kept separate from the RevenueCat
     * entitlement flag below; getIsSubscribed ORs the two.
     */
    private var isSelfSubscriptionActive = false
    private var isEntitlementSubscriptionActive = false
    /**
     * Expiry in epoch milliseconds; 0 means no record was loaded, and startTimer then refuses to
     * schedule anything.
     */
    private var expirationAt = 0L

    private var timerHandler: Handler? = null

    /**
     * Short tick while a subscription is active, so expiry is noticed within about a second plus
     * offsetInterval.
     */
    private val activeInterval =
        1000 // check subscription expiration time locally
    /**
     * Long tick used when the record is inactive or a backend refresh is not yet due; debug builds
     * shorten it to one minute.
     */
    private val notActiveInterval = if (BuildConfigValueProvider.getIsDebug().not()) {
        3600000 // 1 hour
    } else {
        60000 // 1 minute
    }
    /**
     * Minimum age of the stored last-update time before getUserSubscription calls the backend
     * again.
     */
    private val refreshSubscriptionInterval = if (BuildConfigValueProvider.getIsDebug().not()) {
        3600000 // 1 hour
    } else {
        60000 // 1 minute
    }
    /**
     * Example: with expirationAt 10_000, a tick at 14_000 re-arms the timer, while a tick at
     * 15_001 triggers getUserSubscription.
     */
    private val offsetInterval =
        5000 // check if current time is later than expiration time by 5 seconds

    /**
     * Registering the listener also starts the timer cycle; the listener hears back only if the
     * check reaches a backend refresh.
     */
    override fun prepareUpdateSubscriptionStatusListener(
        updateSubscriptionStatus: UpdateSubscriptionStatus
    ) {
        Log.e("@@@", "prepareUpdateSubscriptionStatusListener")
        this.updateSubscriptionStatusListener = updateSubscriptionStatus
        checkSelfSubscriptionStatus()
    }

    override fun removeUpdateSubscriptionStatusListener() {
        Log.e("@@@", "removeUpdateSubscriptionStatusListener")
        // The timer is stopped before the listener is cleared, so no queued tick runs against a
        // half-removed listener.
        stopTimer()
        this.updateSubscriptionStatusListener = null
    }

    /**
     * Each call drops the previous Handler and posts one delayed tick. The tick either refreshes
     * once the expiry is past, or posts itself again with the same interval. After a refresh, the
     * chain continues only if getUserSubscription calls startTimer again.
     */
    fun startTimer(interval: Int) {
        stopTimer()
        Log.e("@@@", "startTimer $interval")
        // With no known expiry, the timer stays stopped after the stopTimer call above.
        if (expirationAt == 0L) return

        timerHandler = Handler(Looper.getMainLooper())
            .apply {
                postDelayed(
                    {
                        if (
                            (expirationAt + offsetInterval) < System.currentTimeMillis()
                        ) {
                            getUserSubscription()
                        } else {
                            startTimer(interval)
                        }
                    },
                    interval.toLong(),
                )
            }
    }

    /**
     * removeCallbacksAndMessages(null) discards every pending tick on the current Handler; each
     * start creates a fresh Handler, so only this one can hold queued work.
     */
    fun stopTimer() {
        Log.e("@@@", "stopTimer")
        timerHandler?.removeCallbacksAndMessages(null)
        timerHandler = null
    }

    /**
     * Runs only when an access token is stored; with a token but no stored subscription, neither
     * field changes.
     */
    fun checkSelfSubscriptionStatus() {
        Log.e("@@@", "checkSelfSubscriptionStatus")
        if (encryptedSharedPreferences.getAccessToken() != null) {
            encryptedSharedPreferences.getSubscription()?.let { subscription ->
                expirationAt = subscription.expiredDate
                if (expirationAt > System.currentTimeMillis()) {
                    // The timer starts before the flag is set; both happen on the same thread
                    // here, so the first tick cannot run in between.
                    startTimer(activeInterval)
                    isSelfSubscriptionActive = true
                } else {
                    // A record that is already expired goes straight to the refresh path instead
                    // of waiting for a tick.
                    getUserSubscription()
                }
            }
        } else {
            isSelfSubscriptionActive = false
        }
    }

    /**
     * Does nothing when no subscription is stored. Otherwise it first trusts the stored expiry,
     * then calls the backend only when the stored last-update time is older than
     * refreshSubscriptionInterval. Example: a one-hour interval, a last update at T and now at T +
     * 3_600_001 take the network branch.
     */
    fun getUserSubscription() {
        Log.e("@@@", "getUserSubscription")
        encryptedSharedPreferences.getSubscription()?.expiredDate?.let { expiredDate ->
            expirationAt = expiredDate
            // A stored subscription that has run out stops counting until the backend renews it.
            isSelfSubscriptionActive = expiredDate > System.currentTimeMillis()
            if (System.currentTimeMillis() - encryptedSharedPreferences.getLastSubscriptionUpdatedTime() >
                refreshSubscriptionInterval
            ) {
                // runBlocking holds the calling thread, which is the main looper when a timer tick
                // gets here, until the backend answers. A null answer leaves the fields from
                // preferences and schedules no further tick.
                runBlocking {
                    subscriptionNetworkRepository.userActualSubscription()?.let { userSubscription ->
                        encryptedSharedPreferences.setSubscription(
                            userSubscription.toSubscription())
                        expirationAt = userSubscription.expirationAt
                        isSelfSubscriptionActive = userSubscription.isActive
                        updateSubscriptionStatusListener?.isSubscriptionActive(
                            userSubscription.isActive
                        )
                        // An inactive result waits the long interval, but the next tick refreshes
                        // immediately, because the expiry is already past.
                        startTimer(
                            if (userSubscription.isActive) activeInterval else notActiveInterval
                        )
                    }

                }
            } else {
                // Refresh not due yet: re-arm with the long interval and keep the flag derived
                // from the stored expiry.
                startTimer(notActiveInterval)
            }
        }
    }

    /**
     * The device id is saved first and then read back as RevenueCat's app user id, so the
     * RevenueCat customer is keyed by that stored id.
     */
    override fun prepareBillingClient(
        deviceId: String
    ) {
        encryptedSharedPreferences.setDeviceId(deviceId)
        Purchases.logLevel = LogLevel.DEBUG
        Purchases.configure(
            PurchasesConfiguration.Builder(
                context = applicationContext,
                apiKey = "<REVENUECAT_API_KEY>"
            )
                .appUserID(encryptedSharedPreferences.getDeviceId())
                .build()
        )
        // Must follow configure, because the listener setup is skipped while Purchases is not
        // configured.
        prepareUpdatedCustomerInfoListener()
    }

    /**
     * Uses the first zero-priced pricing phase: weeks become days, and any other unit returns its
     * raw count, so P2W gives 14, P3D gives 3 and P1M gives 1. With no free phase the result is 0.
     */
    private fun GoogleSubscriptionOption.getTrialPeriodInDays(): Int =
        this.pricingPhases.firstOrNull { phase -> phase.price.amountMicros == 0L }
            ?.let {
                if (it.billingPeriod.unit == Period.Unit.WEEK) {
                    7 * it.billingPeriod.value
                } else it.billingPeriod.value
            } ?: 0

    /**
     * The cast means a non-Google product throws ClassCastException. Null metadata gives a plain
     * plan, "trial" looks up the trial offer, and any other value is treated as a discount suffix.
     */
    fun Package.toPurchasePackage(
        isPreSelected: Boolean,
        lowerPrice: Long,
        additionalIdentifier: String?
    ): PurchasePlan {
        val googleProduct = (product as GoogleStoreProduct)
        val basePlanId = googleProduct.basePlanId
        // Null when lowerPrice is 0 (no packages) or when this package's price equals the lowest
        // one.
        val discount: Int? =
            if (lowerPrice != 0L && product.price.amountMicros != lowerPrice) {
                getDiscountValue(this.identifier, lowerPrice, product.price.amountMicros)
            } else {
                null
            }
        return when {
            additionalIdentifier == null -> PurchasePlan(
                identifier = this.identifier,
                localizedPrice = product.price.formatted,
                localizedPricePerMonth = product.formattedPricePerMonth().toString(),
                price = product.price.amountMicros,
                isPreSelected = isPreSelected,
                basePlanId = basePlanId,
                discountValue = discount
            )
            // Looks for the offer id "<basePlanId>-trial"; isTrial is true only if that offer
            // exists on the product.
            additionalIdentifier == "trial" -> {
                val subscriptionOption = googleProduct.subscriptionOptions
                    ?.firstOrNull {
                        (it as GoogleSubscriptionOption).offerId == "$basePlanId-$additionalIdentifier"
                    } as GoogleSubscriptionOption?

                PurchasePlan(
                    identifier = this.identifier,
                    localizedPrice = product.price.formatted,
                    localizedPricePerMonth = product.formattedPricePerMonth().toString(),
                    price = product.price.amountMicros,
                    isPreSelected = isPreSelected,
                    basePlanId = basePlanId,
                    discountValue = discount,
                    isTrial = subscriptionOption != null,
                    trialPeriodInDays = subscriptionOption?.getTrialPeriodInDays() ?: 0
                )
            }
            else -> {
                // Another metadata value v selects offer "<basePlanId>-discount-v". Its cheapest
                // pricing phase supplies the discounted price strings.
                val subscriptionOption = googleProduct.subscriptionOptions
                    ?.firstOrNull {
                        (it as GoogleSubscriptionOption).offerId == "$basePlanId-discount-$additionalIdentifier"
                    } as GoogleSubscriptionOption?
                val discountPhase = subscriptionOption
                    ?.pricingPhases
                    ?.sortedBy { it.price.amountMicros }
                    ?.first()

                // Compares against the discounted phase when the offer exists, otherwise against
                // the full price, under the same guard as discount above.
                val eventSpecificDiscountValue: Int? =
                    if (lowerPrice != 0L && product.price.amountMicros != lowerPrice) {
                        if (discountPhase != null) {
                            getDiscountValue(
                                this.identifier,
                                lowerPrice,
                                discountPhase.price.amountMicros
                            )
                        } else {
                            getDiscountValue(
                                this.identifier,
                                lowerPrice,
                                product.price.amountMicros
                            )
                        }
                    } else {
                        null
                    }

                PurchasePlan(
                    identifier = this.identifier,
                    localizedPrice = product.price.formatted,
                    localizedPricePerMonth = product.formattedPricePerMonth().toString(),
                    price = product.price.amountMicros,
                    isPreSelected = isPreSelected,
                    localizedDiscountedPrice = discountPhase?.price?.formatted,
                    localizedDiscountedPricePerMonth = discountPhase?.formattedPriceInMonths(),
                    basePlanId = basePlanId,
                    offerDiscountValue = additionalIdentifier,
                    discountValue = eventSpecificDiscountValue
                )
            }
        }
    }

    /**
     * Turns price into a per-month figure, using the identifier substring to choose the divisor,
     * then returns the percent below lowerMonthPrice, truncated. Example: an "annual" id with
     * lowerMonthPrice 10_000_000 and price 60_000_000 gives 5_000_000 per month and returns 50. A
     * monthly figure above lowerMonthPrice gives a negative result, and callers skip
     * lowerMonthPrice 0.
     */
    fun getDiscountValue(identifier: String, lowerMonthPrice: Long, price: Long): Int {
        val dividerFactor: Int = when {
            identifier.contains("annual") -> {
                12
            }
            identifier.contains("one_year") -> {
                12
            }
            identifier.contains("six_month") -> {
                6
            }
            else -> {
                1
            }
        }
        return (100 * ((lowerMonthPrice - (price / dividerFactor)).toDouble() / lowerMonthPrice)).toInt()
    }

    /**
     * Returns the minimum amountMicros across packages, or 0 for an empty list, which callers read
     * as no baseline.
     */
    fun getLowestPriceValue(packages: List<Package>): Long {
        if (packages.isEmpty()) return 0
        val mutablePackages = packages.toMutableList()
        var lowestValue = mutablePackages.removeFirst().product.price.amountMicros
        mutablePackages.forEach {
            if (lowestValue > it.product.price.amountMicros) {
                lowestValue = it.product.price.amountMicros
            }
        }
        return lowestValue
    }

    override fun fetchPurchasePlans(
        onError: (errorId: String, errorMessage: String) -> Unit,
        onProductsReceived: (products: List<PurchasePlan>) -> Unit
    ) {
        if (!Purchases.isConfigured) {
            onError(
                "revenue_cat_sdk",
                "Purchases has not been initialised"
            )
            return
        }

        Purchases.sharedInstance.getOfferings(
            object : ReceiveOfferingsCallback {
                override fun onError(error: PurchasesError) {
                    onError("revenue_cat_get_offerings", error.message)
                }

                override fun onReceived(offerings: Offerings) {
                    // The metadata value must be an Int or the cast throws; when it is missing,
                    // the first package is preselected.
                    val preSelectedIndex = (offerings.current?.metadata?.get("pre_selected_index")
                            as Int?)
                        ?: 0
                    // Per-package metadata is keyed by package identifier, and the lowest price is
                    // recomputed for each package, always with the same result.
                    val packageList = offerings.current?.availablePackages?.mapIndexed { index, pack ->
                        pack.toPurchasePackage(
                            isPreSelected = index == preSelectedIndex,
                            lowerPrice = offerings.current?.availablePackages
                                ?.let { getLowestPriceValue(it) }
                                ?: 0,
                            additionalIdentifier =
                            offerings.current?.metadata?.get(pack.identifier) as String?
                        )
                    } ?: emptyList()
                    // With no current offering, the callback receives an empty list and no error.
                    onProductsReceived.invoke(packageList)
                }
            }
        )
    }

    /**
     * Fetches offerings again, finds the package by identifier and rebuilds the same offer id as
     * toPurchasePackage. When there is no current offering or no matching package, neither
     * callback runs.
     */
    override fun startPurchaseProcess(
        activity: Activity,
        productId: String,
        onError: (errorId: String, errorMessage: String) -> Unit,
        onPurchaseSuccess: () -> Unit
    ) {
        if (!Purchases.isConfigured) {
            onError(
                "revenue_cat_sdk",
                "Purchases has not been initialised"
            )
            return
        }

        Purchases.sharedInstance.getOfferings(
            object : ReceiveOfferingsCallback {
                override fun onError(error: PurchasesError) {
                    onError("revenue_cat_get_offerings", error.message)
                }

                override fun onReceived(offerings: Offerings) {
                    offerings.current?.let { offering ->
                        offering.availablePackages.firstOrNull { pack ->
                            pack.identifier == productId
                        }?.let { foundPackage ->
                            val additionalIdentifier =
                                offering.metadata[productId] as String?

                            val googleProduct = (foundPackage.product as GoogleStoreProduct)
                            val basePlanId = googleProduct.basePlanId
                            // No metadata leaves offerId null, so the first lookup matches options
                            // without an offer, the same as the base-plan fallback.
                            val offerId: String? = additionalIdentifier?.let {
                                if (it == "trial") {
                                    "$basePlanId-$it"
                                } else {
                                    "$basePlanId-discount-$it"
                                }
                            }
                            // fall back to the base plan option when no matching offer exists
                            val subscriptionOption =
                                googleProduct.subscriptionOptions?.firstOrNull { subscriptionOption ->
                                    (subscriptionOption as GoogleSubscriptionOption).offerId == offerId
                                } ?: googleProduct.subscriptionOptions?.firstOrNull { subscriptionOption ->
                                    (subscriptionOption as GoogleSubscriptionOption).offerId == null
                                }

                            // When no option is found at all, the error reuses the
                            // promotional-offer id.
                            subscriptionOption?.let {
                                Purchases.sharedInstance.purchase(
                                    purchaseParams =
                                    PurchaseParams
                                        .Builder(activity, subscriptionOption)
                                        .build(),
                                    callback = object : PurchaseCallback {
                                        override fun onCompleted(
                                            storeTransaction: StoreTransaction,
                                            customerInfo: CustomerInfo
                                        ) {
                                            onPurchaseSuccess.invoke()
                                        }

                                        // User cancellation is reported through the same error id
                                        // as a real failure; userCancelled is not passed on.
                                        override fun onError(
                                            error: PurchasesError,
                                            userCancelled: Boolean
                                        ) {
                                            onError(
                                                "revenue_cat_purchase_package_promotional_offer",
                                                error.message
                                            )
                                        }
                                    }
                                )
                            }
                                ?: onError(
                                "revenue_cat_purchase_package_promotional_offer",
                                "Impossible to start the purchase process due to the absence of an offer for the user"
                            )

                            return
                        }
                    }
                }
            }
        )
    }

    /**
     * On success, the product ids of non-subscription transactions go to the caller, then the
     * entitlement flag is refreshed from the same CustomerInfo.
     */
    override fun restorePurchases(
        onError: (errorId: String, errorMessage: String) -> Unit,
        onRestoreSuccess: (restoredTransactionProductIds: List<String>) -> Unit
    ) {
        if (!Purchases.isConfigured) {
            onError(
                "revenue_cat_sdk",
                "Purchases has not been initialised"
            )
            return
        }
        Purchases.sharedInstance.restorePurchasesWith(
            onError = { error ->
                onError(
                    "revenue_cat_restore_purchases",
                    error.message
                )
            },
            onSuccess = { customerInfo ->
                val restoredTransactionProductIds = customerInfo.nonSubscriptionTransactions.map {
                    it.toTransactionProductIdentifier()
                }

                onRestoreSuccess.invoke(restoredTransactionProductIds)
                changeEntitlementSubscriptionStatus(customerInfo)
            }
        )
    }

    /**
     * Either source counts: the RevenueCat entitlement or the backend record kept in preferences.
     */
    override fun getIsSubscribed(): Boolean = isEntitlementSubscriptionActive || isSelfSubscriptionActive

    /**
     * Keeps isEntitlementSubscriptionActive in step with RevenueCat's customer updates; it does
     * nothing before configuration.
     */
    fun prepareUpdatedCustomerInfoListener() {
        Log.e("@@@", "prepareUpdatedCustomerInfoListener")
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.updatedCustomerInfoListener = UpdatedCustomerInfoListener {
                changeEntitlementSubscriptionStatus(it)
            }
        }
    }

    fun removeUpdatedCustomerInfoListener() {
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.removeUpdatedCustomerInfoListener()
        }
    }

    /**
     * Only the "premium" entitlement counts; if it is absent, the result is false.
     */
    fun CustomerInfo.isSubscriptionActive(): Boolean =
        entitlements.all["premium"]?.isActive ?: false

    fun changeEntitlementSubscriptionStatus(customerInfo: CustomerInfo) {
        Log.e("@@@", "changeEntitlementSubscriptionStatus $customerInfo")
        isEntitlementSubscriptionActive = customerInfo.isSubscriptionActive()
    }

    /**
     * Date(x).time returns x unchanged, so the stored expiry stays in epoch milliseconds.
     */
    fun UserSubscription.toSubscription(): Subscription =
        Subscription(
            productId = this.productId,
            expiredDate = Date(this.expirationAt).time
        )

    /**
     * Joins both identifiers with a colon; the !! throws when the entitlement has no expiration
     * date.
     */
    fun EntitlementInfo.toSubscription(): Subscription =
        Subscription(
            productId = "$productIdentifier:$productPlanIdentifier",
            expiredDate = this.expirationDate!!.time
        )

    fun Transaction.toTransactionProductIdentifier(): String = this.productIdentifier
}
