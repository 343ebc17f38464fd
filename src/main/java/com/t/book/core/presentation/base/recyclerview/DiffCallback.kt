package com.t.book.core.presentation.base.recyclerview

import androidx.recyclerview.widget.DiffUtil
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem

fun <T : RecyclerViewItem> BaseRecyclerViewAdapter<T>.applyDiffUtil(newList: List<T>) {
    // The diff runs against the current list before it is replaced.
    val diffCallback = DiffCallback(list, newList)
    val result = DiffUtil.calculateDiff(diffCallback)
    // The new list is stored before dispatch so the adapter's update callbacks read it.
    list = newList
    result.dispatchUpdatesTo(this)
}
