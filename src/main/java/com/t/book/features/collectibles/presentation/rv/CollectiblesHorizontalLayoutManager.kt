/*
 * Lays collectibles out in a horizontal grid of two rows and forces every child to a fixed
 * itemWidth by itemHeight. It reports no scrolling in either direction, while
 * smoothScrollToPosition starts a ForceHorizontalLinearSmoothScroller.
 */
package com.t.book.features.collectibles.presentation.rv

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.t.book.core.presentation.base.recyclerview.ForceHorizontalLinearSmoothScroller

class CollectiblesHorizontalLayoutManager(
    context: Context,
    private val itemWidth: Int,
    private val itemHeight: Int,
) : GridLayoutManager(
    context,
    2,
    GridLayoutManager.HORIZONTAL,
    false,
) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int,
    ) {
        val linearSmoothScroller = ForceHorizontalLinearSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    /**
     * Instead of only checking, it overwrites the width and height of any params it gets and
     * always returns true, so each child ends up itemWidth by itemHeight.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        lp?.width = itemWidth
        lp?.height = itemHeight

        return true
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
