/*
 * Supplies coloring page previews to a RecyclerView and builds on BaseRecyclerViewAdapter for item
 * storage. Creating and binding both switch on the view type, and any type other than
 * COLORING_PAGE goes to the base class. A COLORING_PAGE item must be a ColoringPageItem, or the
 * cast in binding throws.
 */
package com.t.book.features.coloring.coloringpageselection.presentation.rv

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.t.book.core.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.coloring.coloringpageselection.presentation.rv.data.ColoringPageItem

class ColoringPageSelectionAdapter(
    val coloringPageSelectionItemContract: ColoringPageSelectionViewHolder.Contract?,
    val parentWidth: Int,
    val parentHeight: Int
) :
    BaseRecyclerViewAdapter<ColoringPageSelectionAdapter.ViewItem>() {
    class ViewType {
        companion object {
            const val COLORING_PAGE = 1
        }
    }

    /**
     * Holders take their size from the parent's current width and height at creation, and
     * mInflater must already be set by the base class or the non-null assertion throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.COLORING_PAGE -> ColoringPageSelectionViewHolder.newInstance(
                mInflater!!,
                parent,
                coloringPageSelectionItemContract,
                parent.width,
                parent.height
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewType.COLORING_PAGE -> (holder as ColoringPageSelectionViewHolder).bind(
                getItem(position) as ColoringPageItem
            )
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Marker type that every item held by this adapter implements.
     */
    interface ViewItem : RecyclerViewItem
}
