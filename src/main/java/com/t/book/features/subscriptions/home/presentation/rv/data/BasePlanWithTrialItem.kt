/*
 * Describes a plan row with a trial subtitle, tied to code 2 through viewType. Identity is by
 * class alone, so in a list holding several trial plans each one matches every other.
 */
package com.t.book.features.subscriptions.home.presentation.rv.data

import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.subscriptions.home.presentation.rv.SubscriptionPlansAdapter

data class BasePlanWithTrialItem(
    val isSelected: Boolean,
    val planName: String,
    val trialSubtitle: String,
    val planPrice: String,
    val productId: String,
    val discountLabelValue: String,
    val basePlanId: String?
) : SubscriptionPlansAdapter.ViewItem {

    override val viewType: Int get() {
        return SubscriptionPlansAdapter.ViewType.BASE_PLAN_WITH_TRIAL
    }

    override fun isSame(another: RecyclerViewItem): Boolean {
        return another is BasePlanWithTrialItem
    }

    /**
     * Only selection counts: toggling isSelected from false to true gives false here, while a new
     * trialSubtitle alone gives true.
     */
    override fun isSameContent(another: RecyclerViewItem): Boolean {
        if (another !is BasePlanWithTrialItem) return false
        return this.isSelected == another.isSelected
    }

    override fun getChangePayload(another: RecyclerViewItem): Any {
        return false
    }

}
