/*
 * Shows the current page as one colored segment across the bar's width. Each new page replaces the
 * previous segment: the old one gets an animator running from 1 to 0 over 300 ms, all children are
 * removed, and a fresh segment is added at alpha 0 and animated from 0 to 1.
 */
package com.t.book.core.presentation.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.children
import com.google.android.material.color.MaterialColors
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.theme.R

class BookProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var lastRenderedPage = 0

    fun prepareProgress(currentPage: Int, pagesCount: Int) {
        // Repeat calls for the same page do nothing. Because lastRenderedPage starts at 0, a first
        // call with page 0 is skipped too.
        if (lastRenderedPage == currentPage) return

        if (childCount != 0) {
            val previousProgressBarView = children.iterator().next()
            getSimpleFloatAnimator(
                listOf(previousProgressBarView),
                onEnd = {},
                duration = 300L,
                values = floatArrayOf(1f, 0f)
            ).start()
        }

        removeAllViews()

        val newProgressBarView = View(context).apply {
            setBackgroundColor(MaterialColors.getColor(this, R.attr.baseAppColor))
            alpha = 0f
        }
        // Pages are 1-based: width 900, 3 pages and page 2 give a 300 px segment starting at 300
        // px. Integer division throws when pagesCount is 0.
        val newProgressWidth = width / pagesCount
        val params = LayoutParams(
            /* w = */ newProgressWidth,
            /* h = */ -1
        ).apply {
            setMargins(/* left = */ newProgressWidth * (currentPage - 1), /* top = */ 0, 0, 0)
        }
        addView(newProgressBarView, params)
        getSimpleFloatAnimator(
            listOf(newProgressBarView),
            onEnd = {},
            duration = 300L,
            values = floatArrayOf(0f, 1f)
        ).start()

        lastRenderedPage = currentPage
    }
}
