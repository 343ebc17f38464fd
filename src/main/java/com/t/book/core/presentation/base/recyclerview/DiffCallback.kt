/*
 * Lets a list-backed adapter swap in a new item list with animated, minimal updates. DiffCallback
 * asks the items themselves whether they match, and applyDiffUtil runs the diff and notifies the
 * adapter.
 */
package com.t.book.core.presentation.base.recyclerview

import androidx.recyclerview.widget.DiffUtil
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem

/**
 * Computes the diff synchronously on the calling thread against the adapter's current list. It
 * then assigns newList before dispatching, so the adapter already reads the new items when the
 * notifications arrive.
 */
fun <T : RecyclerViewItem> BaseRecyclerViewAdapter<T>.applyDiffUtil(newList: List<T>) {
    val diffCallback = DiffCallback(list, newList)
    val result = DiffUtil.calculateDiff(diffCallback)
    list = newList
    result.dispatchUpdatesTo(this)
}

/**
 * Compares two item lists through the items' own checks: isSame for identity, isSameContent for
 * content and getChangePayload for a partial rebind.
 */
class DiffCallback<T : RecyclerViewItem>(
    private val oldList: List<T>,
    private val newList: List<T>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].isSame(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].isSameContent(newList[newItemPosition])

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        oldList[oldItemPosition].getChangePayload(newList[newItemPosition])
}
