/*
 * Horizontal layout manager that blocks user swipes but still lets code move between pages by
 * smooth scrolling.
 */
package com.t.book.features.tutorial.presentation.rv

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.t.book.core.presentation.base.recyclerview.ForceHorizontalLinearSmoothScroller

internal class NoScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = ForceHorizontalLinearSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Returning false stops drag scrolling. Moves made in code go through smoothScrollToPosition,
     * which passes the target position to ForceHorizontalLinearSmoothScroller.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
