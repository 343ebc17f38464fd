/*
 * Turns a list of collectible items into RecyclerView rows of two kinds: a collectible cell and an
 * empty placeholder cell. onCreateViewHolder picks the holder class from the view type number.
 * onBindViewHolder reads the type for the same position, casts the holder and item to the matching
 * pair, and passes the item to bind. The click contract and bookName are passed unchanged into
 * every collectible holder, where bookName selects the folder that images are loaded from.
 */
package com.t.book.features.collectibles.presentation.rv

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.t.book.core.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.collectibles.presentation.rv.data.CollectibleItem
import com.t.book.features.collectibles.presentation.rv.data.EmptyCollectibleItem

class CollectiblesAdapter(
    val collectiblesItemContract: CollectiblesViewHolder.Contract? = null,
    val bookName: String,
) : BaseRecyclerViewAdapter<CollectiblesAdapter.ViewItem>() {

    interface ViewItem : RecyclerViewItem

    /**
     * Type numbers shared by both create and bind; any other number falls through to the base
     * adapter.
     */
    class ViewType {
        companion object {
            const val COLLECTIBLE = 1
            const val EMPTY_COLLECTIBLE = 2
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        ViewType.COLLECTIBLE -> {
            // Needs mInflater from the base adapter to be set by the time holders are created; the
            // !! throws otherwise.
            CollectiblesViewHolder.newInstance(
                inflater = this.mInflater!!,
                parent = parent,
                contract = collectiblesItemContract,
                mBookName = bookName,
            )
        }

        ViewType.EMPTY_COLLECTIBLE -> {
            EmptyCollectiblesViewHolder.newInstance(
                inflater = this.mInflater!!,
                parent = parent,
            )
        }

        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (getItemViewType(position)) {
            ViewType.COLLECTIBLE -> {
                // The casts assume that a COLLECTIBLE position holds a CollectibleItem in a
                // CollectiblesViewHolder; a mismatch throws ClassCastException.
                val collectiblesViewHolder = holder as CollectiblesViewHolder
                val collectiblesItem: CollectibleItem = getItem(position) as CollectibleItem
                collectiblesViewHolder.bind(collectiblesItem)
            }

            ViewType.EMPTY_COLLECTIBLE -> {
                val collectiblesViewHolder = holder as EmptyCollectiblesViewHolder
                val emptyCollectiblesItem: EmptyCollectibleItem = getItem(position) as EmptyCollectibleItem
                collectiblesViewHolder.bind(emptyCollectiblesItem)
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }
}
