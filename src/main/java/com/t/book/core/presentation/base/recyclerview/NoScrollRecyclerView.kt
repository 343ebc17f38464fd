/*
 * A RecyclerView that ignores the user while it is moving by itself. During a layout manager's
 * smooth scroll or settling after a fling, both touch hooks claim every event. isScrollInProgress
 * reports the same condition to callers.
 */
package com.t.book.core.presentation.base.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// Swallows touch input while a smooth scroll or settling is in progress.
class NoScrollRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun isScrollInProgress(): Boolean {
        return layoutManager?.isSmoothScrolling == true || scrollState == SCROLL_STATE_SETTLING
    }

    /**
     * Returning true here also takes the gesture away from child views. A null layoutManager
     * counts as not smooth scrolling.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return when {
            layoutManager?.isSmoothScrolling == true -> true
            scrollState == SCROLL_STATE_SETTLING -> true
            else -> super.onInterceptTouchEvent(e)
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return when {
            layoutManager?.isSmoothScrolling == true -> true
            scrollState == SCROLL_STATE_SETTLING -> true
            else -> super.onTouchEvent(e)
        }
    }
}
