/*
 * Models one selectable page in the page-selection list: its number, its image uri and a read
 * flag, shown with view type 1.
 */
package com.t.book.features.reading.readingpageselection.presentation.rv.data

import android.net.Uri
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.reading.readingpageselection.presentation.rv.PagesAdapter

data class PageItem(
    val page: Int,
    val image: Uri,
    val isRead: Boolean
) : PagesAdapter.ViewItem {
    override val viewType get() = 1

    /**
     * Equality covers all three fields, so isSame returns false even when only isRead or the image
     * differs for the same page number.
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
