/*
 * Placeholder cell for the collectibles list whose identity and content checks both use full
 * data-class equality, so two placeholders match only when their ids are equal.
 */
package com.t.book.features.collectibles.presentation.rv.data

import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.collectibles.presentation.rv.CollectiblesAdapter

data class EmptyCollectibleItem(
    val id: Int,
) : CollectiblesAdapter.ViewItem {

    override fun isSame(another: RecyclerViewItem): Boolean {
        return this == another
    }

    override fun isSameContent(another: RecyclerViewItem): Boolean {
        return this == another
    }

    override fun getChangePayload(another: RecyclerViewItem): Any? {
        return false
    }

    override val viewType: Int
        get() = 2
}
