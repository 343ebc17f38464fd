/*
 * Holds a row for a book that is not yet available, with view type 2. Identity and content both
 * use data-class equality of id and label, so any change reads as a different item, and no payload
 * is given.
 */
package com.t.book.features.bookselection.presentation.rv.data

import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.bookselection.presentation.rv.BookSelectionAdapter

data class UpcomingBookItem(
    val id: String,
    val label: String
) : BookSelectionAdapter.ViewItem {

    override val viewType: Int
        get() = 2

    override fun isSame(another: RecyclerViewItem): Boolean = this == another

    override fun isSameContent(another: RecyclerViewItem): Boolean = this == another

    override fun getChangePayload(another: RecyclerViewItem): Any? = false

}
