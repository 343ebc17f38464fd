/*
 * Renders a plan row that offers a trial: name, trial subtitle, price, an optional discount badge
 * and a selected highlight. A tap passes the bound item to the optional Contract, which decides
 * what selection means. The holder only draws the item's isSelected flag, and clicks do nothing
 * when no Contract is set.
 */
package com.t.book.features.subscriptions.home.presentation.rv

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.core.theme.R
import com.t.book.features.subscriptions.databinding.BasePlanWithTrialItemBinding
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanWithTrialItem

class BasePlanWithTrialViewHolder(
    private val binding: BasePlanWithTrialItemBinding,
    private val contract: Contract?
): RecyclerView.ViewHolder(binding.root) {

    interface Contract {
        fun onClick(item: BasePlanWithTrialItem)
    }

    fun bind(item: BasePlanWithTrialItem) {
        binding.planLabel.text = item.planName
        binding.trialSubtitle.text = item.trialSubtitle
        binding.planPrice.text = item.planPrice

        binding.root.setOnClickListener {
            contract?.onClick(item)
        }

        // Both branches set visibility and tint because recycled holders would otherwise keep the
        // previous row's look. A selected row uses baseAppColor from the row's theme, and other
        // rows use a fixed gray. INVISIBLE keeps the highlight's space, so the row size stays
        // steady.
        if (item.isSelected) {
            binding.selectedBackground.visibility = View.VISIBLE
            binding.discountLabel.backgroundTintList = ColorStateList.valueOf(
                MaterialColors.getColor(binding.root, R.attr.baseAppColor)
            )
        } else {
            binding.selectedBackground.visibility = View.INVISIBLE
            binding.discountLabel.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(binding.root.context, R.color.paywall_gray_discount_background)
            )
        }

        // An empty value hides the badge entirely. A value of "50" shows as "-50%".
        if (item.discountLabelValue.isEmpty()) {
            binding.discountLabel.visibility = View.GONE
        } else {
            binding.discountLabel.setTextIfDistinct("-${item.discountLabelValue}%")
            binding.discountLabel.visibility = View.VISIBLE
        }
    }

    companion object {
        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            contract: Contract?
        ): BasePlanWithTrialViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself, while parent
            // still supplies layout params.
            val binding = BasePlanWithTrialItemBinding.inflate(inflater, parent, false)
            return BasePlanWithTrialViewHolder(binding, contract)
        }
    }
}
