// The billing stand-in's own, not part of com.revenuecat.purchases:purchases: the store's
// catalogue, read from catalogue.json next to this file on the class path and built into the
// Offerings that Purchases answers with. One offering with its metadata; each package is a Google
// Play base plan with its period and price (micros of the catalogue's currency, formatted for the
// default locale) and its offers (offer id -> pricing phases). Periods are ISO 8601 (P1W, P1M, P1Y).
package com.revenuecat.purchases

import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.GoogleSubscriptionOption
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.SubscriptionOptions
import java.text.NumberFormat
import java.util.Currency
import org.json.JSONArray
import org.json.JSONObject

internal fun readCatalogue(): Offerings {
    val json = JSONObject(Purchases::class.java.getResource("catalogue.json")!!.readText())
    val currency = json.getString("currency")
    val offeringId = json.getString("offering")
    fun price(micros: Long) = Price(
        NumberFormat.getCurrencyInstance().apply { this.currency = Currency.getInstance(currency) }
            .format(micros / 1_000_000.0),
        micros,
        currency
    )
    fun period(iso: String) = Period(
        iso.substring(1, iso.length - 1).toInt(),
        when (iso.last()) {
            'D' -> Period.Unit.DAY
            'W' -> Period.Unit.WEEK
            'M' -> Period.Unit.MONTH
            'Y' -> Period.Unit.YEAR
            else -> Period.Unit.UNKNOWN
        }
    )
    fun phases(array: JSONArray) = List(array.length()) {
        array.getJSONObject(it).let { phase -> PricingPhase(period(phase.getString("period")), price(phase.getLong("price"))) }
    }
    val metadata = json.getJSONObject("metadata").let { meta -> meta.keys().asSequence().associateWith { meta.get(it) } }
    val packages = json.getJSONArray("packages").let { array ->
        List(array.length()) {
            val pack = array.getJSONObject(it)
            val basePlanId = pack.getString("basePlan")
            val period = period(pack.getString("period"))
            val price = price(pack.getLong("price"))
            val offers = pack.optJSONObject("offers") ?: JSONObject()
            val options = listOf(GoogleSubscriptionOption(basePlanId, null, listOf(PricingPhase(period, price)))) +
                offers.keys().asSequence().map { offerId -> GoogleSubscriptionOption(basePlanId, offerId, phases(offers.getJSONArray(offerId))) }
            Package(
                pack.getString("identifier"),
                GoogleStoreProduct(pack.getString("product"), basePlanId, price, period, SubscriptionOptions(options)),
                offeringId
            )
        }
    }
    val offering = Offering(offeringId, metadata, packages)
    return Offerings(current = offering, all = mapOf(offeringId to offering))
}
