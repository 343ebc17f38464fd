/*
 * Creates and fills row views for a list of subscription plans in three layouts: plain, with trial
 * and with discount. onCreateViewHolder maps each integer view type to a holder built from the
 * inflater, the parent and that layout's contract. onBindViewHolder switches on the same code to
 * hand the matching item class to that holder. The ViewType constants are the values the item
 * classes return from viewType.
 */
package com.t.book.features.subscriptions.home.presentation.rv

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.t.book.core.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanItem
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanWithDiscountItem
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanWithTrialItem

class SubscriptionPlansAdapter(
    private val basePlanItemContract: BasePlanViewHolder.Contract,
    private val basePlanWithTrialItemContract: BasePlanWithTrialViewHolder.Contract,
    private val bestPricePlanItemContract: BasePlanWithDiscountViewHolder.Contract
) : BaseRecyclerViewAdapter<SubscriptionPlansAdapter.ViewItem>() {

    class ViewType {
        companion object {
            const val BASE_PLAN = 1
            const val BASE_PLAN_WITH_TRIAL = 2
            const val BASE_PLAN_WITH_DISCOUNT = 3
        }
    }

    interface ViewItem : RecyclerViewItem

    /**
     * mInflater must be set before any holder is made, as each non-null assertion throws
     * otherwise; codes other than the three go to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.BASE_PLAN -> BasePlanViewHolder.newInstance(mInflater!!, parent, basePlanItemContract)
            ViewType.BASE_PLAN_WITH_TRIAL -> BasePlanWithTrialViewHolder.newInstance(mInflater!!, parent, basePlanWithTrialItemContract)
            ViewType.BASE_PLAN_WITH_DISCOUNT -> BasePlanWithDiscountViewHolder.newInstance(mInflater!!, parent, bestPricePlanItemContract)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * A position of type 3 must hold a BasePlanWithDiscountItem in a
     * BasePlanWithDiscountViewHolder, otherwise the casts throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewType.BASE_PLAN -> (holder as BasePlanViewHolder).bind(getItem(position) as BasePlanItem)
            ViewType.BASE_PLAN_WITH_TRIAL -> (holder as BasePlanWithTrialViewHolder).bind(getItem(position) as BasePlanWithTrialItem)
            ViewType.BASE_PLAN_WITH_DISCOUNT -> (holder as BasePlanWithDiscountViewHolder).bind(getItem(position) as BasePlanWithDiscountItem)
            else -> super.onBindViewHolder(holder, position)
        }
    }

}
