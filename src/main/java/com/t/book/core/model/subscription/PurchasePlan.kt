/*
 * Immutable value for one purchasable plan: formatted prices, a numeric price, and optional
 * discount and trial details.
 */
package com.t.book.core.model.subscription

/**
 * basePlanId has no default, so every caller must pass it, even as null.
 */
data class PurchasePlan(
    val identifier: String,
    val localizedPrice: String,
    val localizedPricePerMonth: String,
    val price: Long,
    val isPreSelected: Boolean,
    val localizedDiscountedPrice: String? = null,
    val localizedDiscountedPricePerMonth: String? = null,
    val offerDiscountValue: String? = null,
    val discountValue: Int? = null,
    val isTrial: Boolean? = null,
    val trialPeriodInDays: Int? = null,
    val basePlanId: String?,
)
