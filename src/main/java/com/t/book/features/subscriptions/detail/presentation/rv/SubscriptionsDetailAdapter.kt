/*
 * Adapter for the subscription detail list that builds a SubscriptionsDetailViewHolder for the
 * SUBSCRIPTION_DETAILS view type and hands every other type to the base adapter. The contract
 * passed in goes to each detail holder it creates, and a null contract leaves the close buttons
 * with no effect.
 */
package com.t.book.features.subscriptions.detail.presentation.rv

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.t.book.core.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.subscriptions.detail.presentation.rv.data.SubscriptionsDetailItem

class SubscriptionsDetailAdapter(
    private val subscriptionsDetailItemContract: SubscriptionsDetailViewHolder.Contract?
) : BaseRecyclerViewAdapter<SubscriptionsDetailAdapter.ViewItem>() {

    interface ViewItem : RecyclerViewItem

    class ViewType {
        companion object {
            const val SUBSCRIPTION_DETAILS = 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // mInflater is owned by the base adapter; the !! throws if it is still null when a detail
        // holder is created.
        return if (viewType == ViewType.SUBSCRIPTION_DETAILS) {
            SubscriptionsDetailViewHolder.newInstance(
                inflater = mInflater!!,
                parent = parent,
                contract = subscriptionsDetailItemContract
            )
        } else super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts require that any item reporting SUBSCRIPTION_DETAILS is a
        // SubscriptionsDetailItem held in a SubscriptionsDetailViewHolder, otherwise binding
        // throws ClassCastException.
        when (getItemViewType(position)) {
            ViewType.SUBSCRIPTION_DETAILS -> (holder as SubscriptionsDetailViewHolder)
                .bind(getItem(position) as SubscriptionsDetailItem)

            else -> super.onBindViewHolder(holder, position)
        }
    }
}
