/*
 * Shows one page thumbnail in the page grid and reports taps through an optional Contract. Each
 * bind loads the page image from its file path with Glide, cropped to the cell's current size with
 * rounded corners. It then applies or clears a grayscale filter depending on whether the page has
 * been read.
 */
package com.t.book.features.reading.readingpageselection.presentation.rv

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.t.book.core.theme.R
import com.t.book.features.reading.databinding.PageItemBinding
import com.t.book.features.reading.readingpageselection.presentation.rv.data.PageItem

import java.io.File

class PageViewHolder(
    private val binding: PageItemBinding,
    private val mContract: Contract?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            contract: Contract?
        ): PageViewHolder {
            val binding = PageItemBinding.inflate(inflater, parent, false)
            return PageViewHolder(binding, contract)
        }
    }

    fun bind(pageItem: PageItem) = with(binding) {

        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows; with a null contract, taps do nothing.
        root.setOnClickListener {
            mContract?.onClick(pageItem)
        }

        // The target size is taken from root's measured width and height at bind time.
        val requestOption = RequestOptions()
            .centerCrop()
            .override(root.width, root.height)
            .transform(
                RoundedCorners(
                    root.context.resources.getDimension(
                        R.dimen._4sdp
                    ).toInt()
                )
            )

        Glide.with(root.context)
            .load(File(pageItem.image.path))
            .apply(requestOption)
            .into(page)

        // Unread pages (except the first one) are shown in grayscale
        if (!pageItem.isRead && pageItem.page != 1) {
            page.colorFilter = ColorMatrixColorFilter(
                ColorMatrix().apply { setSaturation(0f) }
            )
        } else {
            // Clearing the filter matters because holders are recycled: without it, a read page
            // could keep the grayscale filter left by an earlier unread page. For example, page 1
            // always shows in colour, while an unread page 3 shows in gray.
            page.colorFilter = null
        }
    }

    interface Contract {

        fun onClick(item: PageItem)
    }
}
