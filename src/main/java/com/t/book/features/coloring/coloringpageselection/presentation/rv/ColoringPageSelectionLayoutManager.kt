/*
 * Lays out items in a horizontal list and shrinks each visible child by its distance from the
 * list's centre, so the middle page looks largest. Scaling is applied again after every layout
 * pass and every horizontal scroll, so sizes keep up with movement.
 */
package com.t.book.features.coloring.coloringpageselection.presentation.rv

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ColoringPageSelectionLayoutManager(
    context: Context,
    private val minScaleDistanceFactor: Float = 1.5F,
    private val scaleDownBy: Float = 0.2F
) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(
        dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State
    ): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == HORIZONTAL) {
            scaleChildren()
        }
        return scrolled
    }

    private fun scaleChildren() {
        val mid: Float = width / 2.0F
        val minScaleDistance: Float = minScaleDistanceFactor * mid
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childMid = (child.left + child.right) / 2.0F
            // With width 1000, mid is 500 and minScaleDistance is 750. A child centred at 875 gets
            // d = 375 / 750 = 0.5 and scale 1 - 0.2 * 0.5 = 0.9. Children 750 or more from the
            // centre stay at 0.8.
            val d: Float = (abs(childMid - mid) / minScaleDistance).coerceAtMost(1F)
            val scale = 1F - scaleDownBy * d
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
