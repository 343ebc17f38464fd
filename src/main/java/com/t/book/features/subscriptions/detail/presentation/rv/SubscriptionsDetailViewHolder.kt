/*
 * Fills one detail row from a SubscriptionsDetailItem: it sizes and sets the image, shows the
 * item's "more" text and wires the close button to the contract. Holders are made through
 * newInstance, which inflates the row binding without attaching it to the parent.
 */
package com.t.book.features.subscriptions.detail.presentation.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.t.book.features.subscriptions.databinding.SubscriptionsDetailItemBinding
import com.t.book.features.subscriptions.detail.presentation.rv.data.SubscriptionsDetailItem

class SubscriptionsDetailViewHolder(
    private val binding: SubscriptionsDetailItemBinding,
    private val contract: Contract?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SubscriptionsDetailItem) {
        binding.contentImage.apply {
            // Reassigning the layout params applies the new height, which is in pixels; an item
            // with imageSpaceHeight 400 gives a 400 px tall image.
            layoutParams = layoutParams!!.apply {
                height = item.imageSpaceHeight
            }
        }
        binding.contentImage.setImageResource(item.resId)
        binding.description.text = item.more
        // The listener is set again on each bind, so a recycled holder calls back for its current
        // row, and with a null contract a click does nothing.
        binding.closeButton.setOnClickListener { contract?.onBackClick() }
    }

    interface Contract {
        fun onBackClick()
    }

    companion object {
        fun newInstance(
            inflater: LayoutInflater, parent: ViewGroup, contract: Contract?
        ) = SubscriptionsDetailViewHolder(
            binding = SubscriptionsDetailItemBinding.inflate(inflater, parent, false),
            contract = contract
        )
    }

}
