/*
 * Contract every list item meets: a view type plus the three comparisons DiffCallback relies on.
 */
package com.t.book.core.presentation.base.recyclerview.items

interface RecyclerViewItem {
    val viewType: Int

    fun isSame(another: RecyclerViewItem): Boolean
    fun isSameContent(another: RecyclerViewItem): Boolean
    fun getChangePayload(another: RecyclerViewItem): Any?
}
