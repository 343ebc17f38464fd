/*
 * Renders one palette row: the palette name, then one non-editable swatch per color, each sized to
 * the _48sdp dimension. Each bind clears the container first, so a recycled holder never keeps
 * swatches from its previous palette. Every swatch receives the item's lock flag and the shared
 * palette and locked bitmaps.
 */
package com.t.book.features.coloring.palettepicker.presentation.rv

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.t.book.core.presentation.base.widget.PalettePickerItemView
import com.t.book.core.theme.R
import com.t.book.features.coloring.databinding.PalettePickerItemBinding
import com.t.book.features.coloring.palettepicker.presentation.rv.data.PalettePickerItem

class PalettePickerViewHolder(
    private val mBinding: PalettePickerItemBinding,
    private val paletteBitmap: Bitmap,
    private val lockedBitmap: Bitmap
) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(item: PalettePickerItem) {
        val context = mBinding.root.context
        // One LayoutParams instance with this pixel size is reused for every swatch in the row.
        val size = context.resources.getDimensionPixelSize(R.dimen._48sdp)
        val linearLayoutParams = LinearLayout.LayoutParams(size, size)
        mBinding.paletteName.text = item.name
        mBinding.container.removeAllViews()
        // Colors are hex strings stored without the leading '#'. An empty entry becomes 0 instead
        // of going to Color.parseColor, which throws IllegalArgumentException on a lone '#'. For
        // example, "FF0000" parses to opaque red.
        item.colors.forEach { color ->
            mBinding.container.addView(
                PalettePickerItemView(
                    context = mBinding.root.context,
                    preparedColor = when (color) {
                        "" -> 0
                        else -> Color.parseColor("#$color")
                    },
                    isEditable = false,
                    isLocked = item.isLocked,
                    paletteBitmap = paletteBitmap,
                    lockedBitmap = lockedBitmap
                ),
                linearLayoutParams
            )
        }
    }

    companion object {

        /**
         * Inflates without attaching to the parent, leaving RecyclerView to add the row.
         */
        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            paletteBitmap: Bitmap,
            lockedBitmap: Bitmap
        ): PalettePickerViewHolder = PalettePickerViewHolder(
            mBinding = PalettePickerItemBinding.inflate(inflater, parent, false),
            paletteBitmap = paletteBitmap,
            lockedBitmap = lockedBitmap
        )
    }
}
