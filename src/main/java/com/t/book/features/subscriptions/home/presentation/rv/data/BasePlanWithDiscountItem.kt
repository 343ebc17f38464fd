/*
 * Describes a plan row with a discounted price and optional offer text, tied to code 3 through
 * viewType. Every BasePlanWithDiscountItem matches any other as the same entry, and content
 * equality looks only at isSelected.
 */
package com.t.book.features.subscriptions.home.presentation.rv.data

import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.subscriptions.home.presentation.rv.SubscriptionPlansAdapter

data class BasePlanWithDiscountItem(
    val isSelected: Boolean,
    val planName: String,
    val planPrice: String,
    val productId: String,
    val discountLabelValue: String,
    val discountedPrice: String,
    val basePlanId: String?,
    val offerDiscountValue: String?
) : SubscriptionPlansAdapter.ViewItem {

    override val viewType: Int get() {
        return SubscriptionPlansAdapter.ViewType.BASE_PLAN_WITH_DISCOUNT
    }

    override fun isSame(another: RecyclerViewItem): Boolean {
        return another is BasePlanWithDiscountItem
    }

    override fun isSameContent(another: RecyclerViewItem): Boolean {
        if (another !is BasePlanWithDiscountItem) return false
        return this.isSelected == another.isSelected
    }

    /**
     * Returns false for every pair, whatever changed, so no field-level difference is carried in
     * the payload.
     */
    override fun getChangePayload(another: RecyclerViewItem): Any {
        return false
    }

}
