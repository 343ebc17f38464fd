/*
 * Adapts palette items to a list by creating a PalettePickerViewHolder for the PALETTE view type
 * and binding it with the item at that position. Other view types fall through to
 * BaseRecyclerViewAdapter. Every holder created gets the same two constructor bitmaps.
 */
package com.t.book.features.coloring.palettepicker.presentation.rv

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.t.book.core.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.coloring.palettepicker.presentation.rv.data.PalettePickerItem

class PalettePickerAdapter(
    private val paletteBitmap: Bitmap,
    private val lockedBitmap: Bitmap
) : BaseRecyclerViewAdapter<PalettePickerAdapter.ViewItem>() {

    /**
     * The !! throws if the base adapter's mInflater is still null when a palette row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.PALETTE -> PalettePickerViewHolder.newInstance(
                mInflater!!,
                parent,
                paletteBitmap,
                lockedBitmap
            )

            else -> super.onCreateViewHolder(parent, viewType)
        }

    /**
     * The cast holds because PalettePickerItem reports PALETTE as its viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (getItemViewType(position)) {
            ViewType.PALETTE -> (holder as PalettePickerViewHolder).bind(getItem(position) as PalettePickerItem)
            else -> super.onBindViewHolder(holder, position)
        }

    interface ViewItem : RecyclerViewItem

    class ViewType {

        companion object {

            const val PALETTE = 1
        }
    }
}
