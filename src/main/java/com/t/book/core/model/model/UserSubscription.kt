/*
 * Holds a subscription read by Gson from snake_case JSON keys, with extension checks built on its
 * fields. Management needs a Play Store, non-gift subscription whose bundle id matches this
 * build's. A GIFT period marks a promo-code grant.
 */
package com.t.book.core.model.model

import com.google.gson.annotations.SerializedName
import com.t.book.core.model.network.BuildConfigValueProvider
import java.text.SimpleDateFormat
import java.util.Calendar

data class UserSubscription(
    @SerializedName("id") val id: Int,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("bundle_id") val bundleId: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("store") val store: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("type") val type: String,
    @SerializedName("period") val period: String,
    @SerializedName("expiration_at") val expirationAt: Long,
)

/**
 * Returns only the server flag, and expirationAt is never compared with the current time.
 */
fun UserSubscription.isSubscriptionActive(): Boolean = isActive
fun UserSubscription.isSubscriptionCanBeManaged(): Boolean =
    store == "PLAY_STORE" && period != "GIFT" && bundleId == BuildConfigValueProvider.getAppBundleId()
fun UserSubscription.isSubscriptionFromPromoCode(): Boolean = period == "GIFT"
fun UserSubscription.getExpirationDateString(): String {
    return getDate(expirationAt)
}

/**
 * Formats milliseconds since the epoch in the default locale and time zone, so devices in
 * different time zones can show different days for the same timestamp.
 */
fun getDate(milliSeconds: Long): String {
    val simpleDateFormat = SimpleDateFormat.getDateInstance()
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = milliSeconds
    return simpleDateFormat.format(calendar.time)
}
