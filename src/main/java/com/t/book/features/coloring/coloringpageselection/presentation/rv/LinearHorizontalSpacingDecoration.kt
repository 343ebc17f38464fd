package com.t.book.features.coloring.coloringpageselection.presentation.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [spacingPx] between neighbouring items of a horizontal list, half on each side of the
 * gap; the outer edges of the first and last item get none.
 */
class LinearHorizontalSpacingDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = state.itemCount - 1
        outRect.left = if (position == 0) 0 else spacingPx / 2
        outRect.right = if (position == lastPosition) 0 else spacingPx / 2
    }
}
