/*
 * A detail list entry whose viewType sends it to the detail view holder. Identity and content
 * checks both use data-class equality over all four fields.
 */
package com.t.book.features.subscriptions.detail.presentation.rv.data

import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.subscriptions.detail.presentation.rv.SubscriptionsDetailAdapter

data class SubscriptionsDetailItem(
    val text: String,
    val resId: Int,
    val imageSpaceHeight: Int,
    val more: String,
) : SubscriptionsDetailAdapter.ViewItem {
    override val viewType: Int get() =
        SubscriptionsDetailAdapter.ViewType.SUBSCRIPTION_DETAILS

    /**
     * Because isSame uses full equality, a change to any field makes the items count as different
     * rather than as the same item with new content.
     */
    override fun isSame(another: RecyclerViewItem): Boolean =
        this == another

    override fun isSameContent(another: RecyclerViewItem): Boolean =
        this == another

    /**
     * The payload is always false, whatever the other item is.
     */
    override fun getChangePayload(another: RecyclerViewItem): Any =
        false

}
