/*
 * Describes a plain plan row and decides how list updates compare it: any two BasePlanItems count
 * as the same entry, and only isSelected is compared for content.
 */
package com.t.book.features.subscriptions.home.presentation.rv.data

import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.subscriptions.home.presentation.rv.SubscriptionPlansAdapter

data class BasePlanItem(
    val isSelected: Boolean,
    val planName: String,
    val planPrice: String,
    val productId: String,
    val discountLabelValue: String,
    val basePlanId: String?
) : SubscriptionPlansAdapter.ViewItem {

    override val viewType: Int get() {
        return SubscriptionPlansAdapter.ViewType.BASE_PLAN
    }

    override fun isSame(another: RecyclerViewItem): Boolean {
        return another is BasePlanItem
    }

    /**
     * Other fields are ignored, so two items that differ only in planPrice, with both isSelected
     * false, report equal content.
     */
    override fun isSameContent(another: RecyclerViewItem): Boolean {
        if (another !is BasePlanItem) return false
        return this.isSelected == another.isSelected
    }

    override fun getChangePayload(another: RecyclerViewItem): Any {
        return false
    }

}
