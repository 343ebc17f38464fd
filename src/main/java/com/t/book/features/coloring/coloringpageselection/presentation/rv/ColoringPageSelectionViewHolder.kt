/*
 * Binds one coloring page preview into a card as tall as the list. The card's width is the list
 * width minus twice the _56sdp margin, narrowed to the image's own aspect ratio when the image is
 * relatively taller. Glide then loads the preview file into the card with rounded corners. The
 * lock badge follows the item's locked flag, and a tap is passed to the optional Contract.
 */
package com.t.book.features.coloring.coloringpageselection.presentation.rv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.t.book.core.presentation.utils.getImageSizeByPath
import com.t.book.core.theme.R
import com.t.book.features.coloring.coloringpageselection.presentation.rv.data.ColoringPageItem
import com.t.book.features.coloring.databinding.ColoringPageItemBinding
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlin.math.roundToInt

class ColoringPageSelectionViewHolder(
    private val mBinding: ColoringPageItemBinding,
    private val mContract: Contract?,
    private val parentWidth: Int,
    private val parentHeight: Int
) : RecyclerView.ViewHolder(mBinding.root) {
    fun bind(item: ColoringPageItem) {

        var leftRight = mBinding.root.context.resources.getDimensionPixelSize(R.dimen._56sdp)
        leftRight *= 2
        // Aspect ratio of the available area. For example, parentWidth 1200 with a 100 px margin
        // and parentHeight 800 gives 1000 / 800 = 1.25.
        val imageSizeViewRatio = (parentWidth - leftRight) / parentHeight.toFloat()
        val size = item.previewPath.getImageSizeByPath()
        // The preview's width and height are read from the file at bind time. A 600 x 800 image
        // gives 0.75.
        val imageRatio = size.width / size.height.toFloat()

        // width is the available width without side margins
        var w = parentWidth - leftRight

        // narrow the width if the image is relatively taller than the available area
        if (imageRatio < imageSizeViewRatio) {
            // Continuing the example, 0.75 < 1.25, so w becomes 0.75 * 800 = 600 and the card
            // matches the image's shape at full height.
            w = (imageRatio * parentHeight).roundToInt()
        }
        // resize Root
        val rootLayoutParams = mBinding.root.layoutParams
        rootLayoutParams.width = w
        rootLayoutParams.height = parentHeight
        mBinding.root.layoutParams = rootLayoutParams

        // The requested height is w divided by the area ratio rather than parentHeight, e.g. w 1000
        // gives 800.
        val requestOptions = RequestOptions()
            .fitCenter()
            .override(w, (w / imageSizeViewRatio).toInt())
            .transform(
                RoundedCorners(
                    mBinding.root.context.resources.getDimensionPixelSize(R.dimen._22sdp)
                )
            ).transform()

        Glide.with(mBinding.root.context).load(File(item.previewPath))
            .signature(ObjectKey(System.currentTimeMillis()))
            .apply(requestOptions).into(mBinding.preview)

        if (item.isLocked)
            // INVISIBLE hides the badge but keeps its space in the layout, so the card's layout
            // does not shift between locked and unlocked pages.
            mBinding.subscription.visibility = View.VISIBLE
        else mBinding.subscription.visibility = View.INVISIBLE

        // The listener is replaced on every bind, so a recycled holder always reports the item it
        // currently shows.
        mBinding.root.setOnClickListener {
            mContract?.onClick(item)
        }
    }

    interface Contract {
        fun onClick(item: ColoringPageItem)
    }

    companion object {
        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            contract: Contract?,
            parentWidth: Int,
            parentHeight: Int
        ): ColoringPageSelectionViewHolder {
            return ColoringPageSelectionViewHolder(
                ColoringPageItemBinding.inflate(inflater, parent, false),
                contract, parentWidth, parentHeight
            )
        }
    }

    /**
     * Each default is the view's current margin, so callers change only the sides they pass. The
     * cast inside throws if the view's layoutParams are not MarginLayoutParams. Assigning the
     * params back makes the view apply the new margins.
     */
    fun View.setMargins(
        left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
    ) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(left, top, right, bottom)
            layoutParams = this
        }
    }
}
