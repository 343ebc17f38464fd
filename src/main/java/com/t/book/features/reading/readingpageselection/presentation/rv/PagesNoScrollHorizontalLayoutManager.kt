/*
 * Lays out pages in a three-row horizontal grid with fixed cell sizes. It blocks user drag
 * scrolling, but still allows scrolling from code.
 */
package com.t.book.features.reading.readingpageselection.presentation.rv

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.t.book.core.presentation.base.recyclerview.ForceHorizontalLinearSmoothScroller

class PagesNoScrollHorizontalLayoutManager(
    context: Context,
    private val itemWidth: Int,
    private val itemHeight: Int
) : GridLayoutManager(
    context,
    3,
    RecyclerView.HORIZONTAL,
    false
) {

    /**
     * The stock LinearSmoothScroller computes no horizontal distance when canScrollHorizontally is
     * false, so programmatic scrolling goes through ForceHorizontalLinearSmoothScroller instead.
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller = ForceHorizontalLinearSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Every params object checked is resized to itemWidth by itemHeight and accepted, so all
        // children take this fixed size regardless of their layout XML.
        lp?.width = itemWidth
        lp?.height = itemHeight
        return true
    }

    override fun canScrollHorizontally(): Boolean {
        // Returning false stops touch drags from moving the grid horizontally.
        return false
    }
}
