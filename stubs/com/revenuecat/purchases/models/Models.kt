// Stand-in for com.revenuecat.purchases:purchases (the store models of
// com.revenuecat.purchases.models), which the Maven registry does not serve.
package com.revenuecat.purchases.models

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class Period(val value: Int, val unit: Unit) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

    internal val valueInMonths: Double
        get() = when (unit) {
            Unit.DAY -> value / 30.0
            Unit.WEEK -> value * 7 / 30.0
            Unit.MONTH -> value.toDouble()
            Unit.YEAR -> value * 12.0
            Unit.UNKNOWN -> 0.0
        }
}

private fun Price.formattedPerMonth(period: Period?, locale: Locale): String? {
    val months = period?.valueInMonths?.takeIf { it > 0 } ?: return null
    return NumberFormat.getCurrencyInstance(locale)
        .apply { currency = Currency.getInstance(currencyCode) }
        .format(amountMicros / 1_000_000.0 / months)
}

class PricingPhase(val billingPeriod: Period, val price: Price) {
    fun formattedPriceInMonths(locale: Locale = Locale.getDefault()): String? =
        price.formattedPerMonth(billingPeriod, locale)
}

interface SubscriptionOption {
    val pricingPhases: List<PricingPhase>
}

class SubscriptionOptions(options: List<SubscriptionOption>) : List<SubscriptionOption> by options

class GoogleSubscriptionOption(
    val basePlanId: String,
    val offerId: String?,
    override val pricingPhases: List<PricingPhase>
) : SubscriptionOption

/**
 * Far smaller than the library's StoreProduct, which also exposes id, title, description and
 * period.
 */
interface StoreProduct {
    val price: Price
    val subscriptionOptions: SubscriptionOptions?
    fun formattedPricePerMonth(locale: Locale = Locale.getDefault()): String?
}

class GoogleStoreProduct(
    val productId: String,
    val basePlanId: String?,
    override val price: Price,
    val period: Period?,
    override val subscriptionOptions: SubscriptionOptions?
) : StoreProduct {
    override fun formattedPricePerMonth(locale: Locale): String? = price.formattedPerMonth(period, locale)
}

/**
 * Empty, unlike the library's StoreTransaction, which carries order id, purchase token and time.
 */
class StoreTransaction

class Transaction(val productIdentifier: String)
