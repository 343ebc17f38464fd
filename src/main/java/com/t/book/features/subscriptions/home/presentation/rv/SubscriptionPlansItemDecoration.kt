package com.t.book.features.subscriptions.home.presentation.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.t.book.core.theme.R

/**
 * Spaces the plan cards of the horizontal list: every card after the first starts one gap after
 * the card before it, so the outer edges of the list stay flush.
 */
class SubscriptionPlansItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            outRect.left = view.resources.getDimensionPixelSize(R.dimen._6sdp)
        }
    }
}
