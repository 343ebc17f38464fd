/*
 * Holds the inflated layout for a grid slot that has no page; binding sets nothing on the view.
 */
package com.t.book.features.reading.readingpageselection.presentation.rv

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.t.book.features.reading.databinding.EmptyPageItemBinding
import com.t.book.features.reading.readingpageselection.presentation.rv.data.EmptyPageItem

class EmptyPageViewHolder(
    private val binding: EmptyPageItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): EmptyPageViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself, and a view
            // already attached to the parent could not be added again.
            val binding = EmptyPageItemBinding.inflate(inflater, parent, false)
            return EmptyPageViewHolder(binding)
        }
    }

    fun bind(emptyPageItem: EmptyPageItem) = with(binding) {}
}
