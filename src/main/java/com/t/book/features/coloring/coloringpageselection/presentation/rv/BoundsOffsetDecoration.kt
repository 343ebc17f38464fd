package com.t.book.features.coloring.coloringpageselection.presentation.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the start of the first item and the end of the last one so that each can be scrolled to
 * the centre of the list.
 */
class BoundsOffsetDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // The item's own width comes from its layout params, set when it was bound.
        val itemWidth = view.layoutParams.width.takeIf { it > 0 } ?: view.measuredWidth
        val offset = (parent.width - itemWidth) / 2
        if (position == 0) outRect.left = offset
        if (position == state.itemCount - 1) outRect.right = offset
    }
}
