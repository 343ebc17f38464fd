package com.t.book.core.presentation.base.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Smooth scroller for horizontal lists: the target item always lands at the list's start edge and
 * the list never moves vertically.
 */
class ForceHorizontalLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    /**
     * As the stock scroller computes it, but also while the layout manager refuses user swipes
     * (canScrollHorizontally() false), for which the stock one answers 0.
     */
    override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
        val layoutManager = layoutManager ?: return 0
        val params = view.layoutParams as RecyclerView.LayoutParams
        return calculateDtToFit(
            layoutManager.getDecoratedLeft(view) - params.leftMargin,
            layoutManager.getDecoratedRight(view) + params.rightMargin,
            layoutManager.paddingLeft,
            layoutManager.width - layoutManager.paddingRight,
            snapPreference
        )
    }

    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int = 0
}
