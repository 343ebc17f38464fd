/*
 * Holds one upcoming-book row, which shows only the item's label in a single text view. The
 * adapter creates it through newInstance and calls bind on every full or payload bind.
 */
package com.t.book.features.bookselection.presentation.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.bookselection.databinding.UpcomingBookItemBinding
import com.t.book.features.bookselection.presentation.rv.data.UpcomingBookItem

class UpcomingBookViewHolder(
    private val mBinding: UpcomingBookItemBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    companion object {
        /**
         * attachToParent is false because RecyclerView attaches the row itself.
         */
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup): UpcomingBookViewHolder = UpcomingBookViewHolder(
            UpcomingBookItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    fun bind(item: UpcomingBookItem) {
        mBinding.upcomingBook.setTextIfDistinct(item.label)
    }

}
