/*
 * Renders one plain plan row in the paywall list: name, price, an optional discount badge and a
 * selected highlight. A tap passes the bound item to the optional Contract, which decides what
 * selection means. The holder only draws the isSelected flag it is given, and clicks do nothing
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
import com.t.book.features.subscriptions.databinding.BasePlanItemBinding
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanItem

class BasePlanViewHolder(
    private val binding: BasePlanItemBinding,
    private val contract: Contract?
): RecyclerView.ViewHolder(binding.root) {

    interface Contract {
        fun onClick(item: BasePlanItem)
    }

    fun bind(item: BasePlanItem) {
        binding.planLabel.text = item.planName
        binding.planPrice.text = item.planPrice

        binding.root.setOnClickListener {
            contract?.onClick(item)
        }

        // Each branch sets both visibility and tint because a recycled holder would otherwise keep
        // the previous row's look. A selected row takes baseAppColor from the row's theme, and
        // other rows take a fixed gray. INVISIBLE keeps the highlight's space, so rows do not
        // change size.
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

        // An empty value hides the badge and frees its space. A value of "25" shows as "-25%".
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
        ): BasePlanViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding = BasePlanItemBinding.inflate(inflater, parent, false)
            return BasePlanViewHolder(binding, contract)
        }
    }
}
