/*
 * Adds right and bottom gaps to grid cells based on each item's slot within a 12-item block.
 */
package com.t.book.features.reading.readingpageselection.presentation.rv

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PagesItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With the three-row horizontal grid in this package, slots fill column by column. Slots
        // 0–8 are the first three columns and get a right gap, while 9–11 in the last column get
        // none. Slots whose index mod 3 is 0 or 1 are the top two rows and get a bottom gap. For
        // example, position 14 becomes slot 2, which gets only a right gap. NO_POSITION (-1) gives
        // -1 % 12 = -1, so that view gets no offsets.
        val position = getPositionInPage(parent.getChildAdapterPosition(view))

        if (position in 0..8) {
            outRect.right = horizontalSpacing
        }
        if (
            position in 0..1 ||
            position in 3..4 ||
            position in 6..7 ||
            position in 9..10
        ) {
            outRect.bottom = verticalSpacing
        }
    }

    // Each screen of the grid holds 12 items
    private fun getPositionInPage(position: Int): Int {
        return position % 12
    }
}
