/*
 * Adds horizontal insets for pages of six items, which form three columns of two rows, so that
 * each page has an edge inset on both sides and evenly spaced columns.
 */
package com.t.book.features.collectibles.presentation.rv

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.t.book.core.theme.R

class CollectiblesItemDecoration(
    private val context: Context,
    private val parentWidth: Int,
    private val itemWidth: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = getPositionInPage(parent.getChildAdapterPosition(view))
        // Gap on each side of the middle column, so that three columns and both edge insets fill
        // parentWidth; for example, parentWidth 1000, edge 100 and itemWidth 200 give (1000 - 200
        // - 600) / 2 = 100.
        val marginLeft = ((parentWidth - context.resources.getDimension(R.dimen._128sdp).toInt() * 2 - itemWidth * 3) / 2)
        when (position) {
            in 0..1 -> {
                outRect.left = context.resources.getDimension(R.dimen._128sdp).toInt()
            }
            in 2..3 -> {
                outRect.left = marginLeft
                outRect.right = marginLeft
            }
            in 4..5 -> {
                outRect.right = context.resources.getDimension(R.dimen._128sdp).toInt()
            }
        }
    }

    /**
     * Positions 6 and 7 map back to 0 and 1, so every page repeats the same column pattern.
     */
    private fun getPositionInPage(position: Int): Int {
        return position % 6
    }
}
