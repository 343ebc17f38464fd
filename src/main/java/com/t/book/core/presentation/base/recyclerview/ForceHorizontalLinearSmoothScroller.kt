package com.t.book.core.presentation.base.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller for horizontal lists: the target item always lands at the list's start edge and
 * the list never moves vertically.
 */
class ForceHorizontalLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int = 0
}
