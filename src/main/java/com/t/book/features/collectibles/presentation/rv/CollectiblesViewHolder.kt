/*
 * Shows one collectible by loading its image from the book's files on the device into a rounded
 * icon. When not every piece has been found, it writes found/total on the label and dims the icon.
 * newInstance inflates the binding without attaching it to the parent and leaves attachment to
 * RecyclerView.
 */
package com.t.book.features.collectibles.presentation.rv

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.t.book.core.theme.R
import com.t.book.features.collectibles.databinding.CollectiblesItemBinding
import com.t.book.features.collectibles.presentation.rv.data.CollectibleItem

import java.io.File

class CollectiblesViewHolder(
    private val mBinding: CollectiblesItemBinding,
    private val mContract: Contract?,
    private val mBookName: String,
) : RecyclerView.ViewHolder(mBinding.root) {

    interface Contract {
        fun onClick(item: CollectibleItem)
    }

    fun bind(item: CollectibleItem) {
        // Set again on each bind so that a recycled holder reports the item it now shows; with a
        // null contract the click does nothing.
        mBinding.icon.setOnClickListener {
            mContract?.onClick(item)
        }
        // Sizes the decode to the icon's current width and height, fits the image inside, and
        // rounds its corners with the R.dimen._24sdp radius.
        val requestOptions = RequestOptions()
            .fitCenter()
            .override(mBinding.icon.width, mBinding.icon.height)
            .transform(RoundedCorners(mBinding.root.context.resources.getDimension(R.dimen._24sdp).toInt()))
        Glide.with(mBinding.root.context)
            .load(
                File(
                    getItemImagePath(
                        context = mBinding.root.context,
                        image = item.image,
                        bookName = mBookName
                    ),
                ),
            )
            .apply(requestOptions)
            .into(mBinding.icon)
        // Both branches reset the label and the filter, so a recycled view never keeps a previous
        // item's dimmed look; for example, 3 of 5 found shows "3/5" dimmed, and 5 of 5 shows a
        // clear icon.
        if (item.findCollectiblesSize == item.collectiblesSize) {
            mBinding.label.text = ""
            mBinding.icon.clearColorFilter()
        } else {
            mBinding.label.text = "${item.findCollectiblesSize}/${item.collectiblesSize}"
            mBinding.icon.setColorFilter(ColorMatrixColorFilter(getItemColorMatrix()))
        }
    }

    private fun getItemImagePath(context: Context, image: String, bookName: String): String {
        return "${context.filesDir}${File.separator}resources${File.separator}$bookName/assets/items/$image"
    }

    /**
     * Halves saturation, then multiplies red, green and blue by darkFactor and keeps alpha; a grey
     * pixel of 200 stays 200 after desaturation and ends at 60.
     */
    private fun getItemColorMatrix() = ColorMatrix().apply {
        val darkFactor = 0.3f
        setSaturation(0.5f)
        postConcat(
            ColorMatrix(
                floatArrayOf(
                    darkFactor, 0.000f, 0.000f, 0.0f, 0.0f,
                    0.000f, darkFactor, 0.000f, 0.0f, 0.0f,
                    0.000f, 0.000f, darkFactor, 0.0f, 0.0f,
                    0.000f, 0.000f, 0.000f, 1.0f, 0.0f
                )
            )
        )
    }

    companion object {
        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            contract: Contract?,
            mBookName: String,
        ) = CollectiblesViewHolder(
            mBinding = CollectiblesItemBinding.inflate(
                inflater,
                parent,
                false,
            ),
            mContract = contract,
            mBookName = mBookName,
        )
    }
}
