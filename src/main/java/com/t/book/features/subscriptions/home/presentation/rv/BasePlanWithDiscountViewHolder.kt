/*
 * Renders a discounted plan row: name, the full price struck through, the discounted price, an
 * optional percentage badge and a selected highlight. A tap passes the bound item to the optional
 * Contract, which owns selection. The holder only reflects the isSelected flag on the item, and
 * clicks do nothing when no Contract is set.
 */
package com.t.book.features.subscriptions.home.presentation.rv

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.core.theme.R
import com.t.book.features.subscriptions.databinding.BasePlanWithDiscountItemBinding
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanWithDiscountItem

class BasePlanWithDiscountViewHolder(
    private val binding: BasePlanWithDiscountItemBinding,
    private val contract: Contract?
): RecyclerView.ViewHolder(binding.root) {

    interface Contract {
        fun onClick(item: BasePlanWithDiscountItem)
    }

    fun bind(item: BasePlanWithDiscountItem) {
        binding.planLabel.setTextIfDistinct(item.planName)
        binding.planPrice.setTextIfDistinct(item.planPrice)
        // Assigning paintFlags sets the strikethrough on every bind, so recycled rows always show
        // the full price crossed out.
        binding.planPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.discountedPlanPrice.setTextIfDistinct(item.discountedPrice)

        binding.root.setOnClickListener {
            contract?.onClick(item)
        }

        // Both branches reset visibility and tint so a recycled holder does not carry over the
        // previous row's state. A selected row uses baseAppColor resolved from the row's theme,
        // and other rows use a fixed gray. INVISIBLE keeps the highlight's space, so rows do not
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

        // An empty value removes the badge from the layout. A value of "30" shows as "-30%".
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
        ): BasePlanWithDiscountViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself, while parent
            // still supplies layout params.
            val binding = BasePlanWithDiscountItemBinding.inflate(inflater, parent, false)
            return BasePlanWithDiscountViewHolder(binding, contract)
        }
    }
}
