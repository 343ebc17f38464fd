/*
 * Holds a placeholder cell for a slot with no collectible and shows its inflated layout as it is.
 */
package com.t.book.features.collectibles.presentation.rv

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.t.book.features.collectibles.databinding.EmptyCollectiblesItemBinding
import com.t.book.features.collectibles.presentation.rv.data.EmptyCollectibleItem

class EmptyCollectiblesViewHolder(
    private val mBinding: EmptyCollectiblesItemBinding,
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Does nothing, because the placeholder has no per-item data and a recycled holder needs no
     * reset.
     */
    fun bind(item: EmptyCollectibleItem) {

    }

    companion object {
        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ) = EmptyCollectiblesViewHolder(
            mBinding = EmptyCollectiblesItemBinding.inflate(
                inflater,
                parent,
                false,
            ),
        )
    }
}
