/*
 * Adapts a mixed list of page and empty-page items to the page grid. onCreateViewHolder picks a
 * holder by view type, and onBindViewHolder casts both the holder and the item to the matching
 * types before binding. Any other view type is passed to the base adapter.
 */
package com.t.book.features.reading.readingpageselection.presentation.rv

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.t.book.core.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.reading.readingpageselection.presentation.rv.data.EmptyPageItem
import com.t.book.features.reading.readingpageselection.presentation.rv.data.PageItem

class PagesAdapter(
    val pageItemContract: PageViewHolder.Contract? = null
) : BaseRecyclerViewAdapter<PagesAdapter.ViewItem>() {

    interface ViewItem : RecyclerViewItem

    class ViewType {

        companion object {
            /**
             * These numbers must match the view types the base adapter reports for PageItem and
             * EmptyPageItem.
             */
            const val PAGE = 1
            const val EMPTY_PAGE = 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.PAGE -> {
                // mInflater must already be set by the base adapter when holders are created, or
                // the !! throws.
                PageViewHolder.newInstance(mInflater!!, parent, pageItemContract)
            }
            ViewType.EMPTY_PAGE -> {
                EmptyPageViewHolder.newInstance(mInflater!!, parent)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewType.PAGE -> {
                holder as PageViewHolder
                // A position reported as PAGE must hold a PageItem, otherwise the cast throws
                // ClassCastException.
                val item = getItem(position) as PageItem
                holder.bind(item)
            }
            ViewType.EMPTY_PAGE -> {
                holder as EmptyPageViewHolder
                val item = getItem(position) as EmptyPageItem
                holder.bind(item)
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }
}
