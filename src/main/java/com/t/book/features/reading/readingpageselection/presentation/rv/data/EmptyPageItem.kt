/*
 * Models a blank slot in the page-selection list that holds only an id; view type 2 keeps it apart
 * from page items, which use type 1.
 */
package com.t.book.features.reading.readingpageselection.presentation.rv.data

import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.reading.readingpageselection.presentation.rv.PagesAdapter

data class EmptyPageItem(val id: Int) : PagesAdapter.ViewItem {
    override val viewType get() = 2

    /**
     * Both diff checks use data-class equality, so two blanks match only when their ids are equal.
     */
    override fun isSame(another: RecyclerViewItem): Boolean {
        return this == another
    }

    override fun isSameContent(another: RecyclerViewItem): Boolean {
        return this == another
    }

    override fun getChangePayload(another: RecyclerViewItem): Any {
        return false
    }
}
