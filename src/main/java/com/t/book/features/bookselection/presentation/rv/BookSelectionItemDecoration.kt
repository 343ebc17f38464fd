package com.t.book.features.bookselection.presentation.rv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the horizontal book cards: half the gap on each side of a card, so neighbours are one
 * gap apart, and a full gap before the first and after the last card.
 */
class BookSelectionItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._16sdp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) space else space / 2
        outRect.right = if (position == state.itemCount - 1) space else space / 2
    }
}
