/*
 * Draws one language row and animates its download states: idle, waiting, progress, finished and
 * failed. bind resets the row from the item. After that, the adapter's payload binds call
 * bindProgressStartedState, bindProgressState, bindDownloadedState or bindDownloadedErrorState as
 * the download advances. waitValueAnimator holds the pulsing wait animation between those calls,
 * and bind and each later state cancel it before changing alphas. Clicks go to the Contract. While
 * waiting, the row's click listener is replaced by an empty one, and bind, completion or error put
 * the contract click back.
 */
package com.t.book.features.booklanguagepicker.presentation.rv

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.core.theme.R
import com.t.book.features.booklanguagepicker.databinding.BookLanguageItemBinding
import com.t.book.features.booklanguagepicker.presentation.rv.data.BookLanguageItem

class BookLanguageViewHolder(
    private val binding: BookLanguageItemBinding,
    private val contract: Contract?
) : RecyclerView.ViewHolder(binding.root) {

    interface Contract {

        fun onClick(item: BookLanguageItem)
    }

    /**
     * Kept so that the next bind call can stop the repeating pulse. It is not cleared after
     * cancel.
     */
    var waitValueAnimator: ValueAnimator? = null

    fun bind(item: BookLanguageItem) {
        binding.languageLabel.setTextIfDistinct(item.label)

        // The icon is drawn without Glide's transformations.
        val requestOptions = RequestOptions().dontTransform()
        Glide.with(binding.root.context)
            .load(item.icon)
            .apply(requestOptions)
            .into(binding.languageImageView)

        binding.root.setOnClickListener {
            contract?.onClick(item)
        }

        // A recycled holder may still be pulsing from another row, so the pulse is stopped before
        // the alphas are reset.
        waitValueAnimator?.cancel()
        binding.progressIndicator.alpha = 0.0f
        binding.progressLabel.alpha = 0.0f
        // Controls are hidden only when the language is downloaded and no progress is set. A
        // downloaded item with progress 40 still shows the gray controls.
        if (item.isLanguageDownloaded && item.progress == null) {
            binding.downloadButton.alpha = 0.0f
            binding.downloadIcon.alpha = 0.0f
        } else {
            showGrayDownloadControls()
        }
    }

    /** The download button and icon in gray, as for a language that is not downloaded. */
    private fun showGrayDownloadControls() {
        binding.downloadButton.setColorFilter(
            ContextCompat.getColor(binding.root.context, R.color.downloading_gray),
            PorterDuff.Mode.SRC_IN
        )
        binding.downloadButton.alpha = 1.0f
        binding.downloadIcon.alpha = 1.0f
    }

    internal fun bindProgressStartedState() {
        binding.downloadButton.setColorFilter(
            ContextCompat.getColor(binding.root.context, R.color.black),
            PorterDuff.Mode.SRC_IN
        )
        Log.e("@@@","bindProgressStartedState")

        // The button and icon pulse in alpha 0 to 1 to 0 every 2000 ms, repeated 9999 times. The
        // onStart callback installs an empty click listener, and bindProgressState does not
        // restore the click.
        waitValueAnimator = getSimpleFloatAnimator(
            alphaViewList = listOf(binding.downloadButton, binding.downloadIcon),
            onStart = { binding.root.setOnClickListener { } },
            duration = 2000L,
            values = *floatArrayOf(0.0f, 1.0f, 0.0f),
            animatorRepeatCount = 9999
        )
        waitValueAnimator?.start()
    }

    /**
     * The download icon is hidden while the button stays visible under the indicator and
     * percentage label. The value is shown as given, so 42 sets both the label "42" and the
     * indicator.
     */
    internal fun bindProgressState(progress: Int) {
        Log.e("@@@","bindProgressState")
        waitValueAnimator?.cancel()
        binding.progressIndicator.alpha = 1.0f
        binding.downloadButton.alpha = 1.0f
        binding.progressLabel.alpha = 1.0f
        binding.downloadIcon.alpha = 0.0f
        binding.progressLabel.setTextIfDistinct(progress.toString())
        binding.progressIndicator.setProgress(progress)
    }

    /**
     * Fades the indicator, button and label from 1 to 0 over 300 ms. When the fade ends, the
     * progress resets to 0 and clicks go back to the contract with this item.
     */
    internal fun bindDownloadedState(item: BookLanguageItem) {
        waitValueAnimator?.cancel()
        binding.downloadIcon.alpha = 0.0f
        Log.e("@@@","bindDownloadedState")
        getSimpleFloatAnimator(
            alphaViewList = listOf<View>(binding.progressIndicator, binding.downloadButton, binding.progressLabel),
            onEnd = {
                binding.progressIndicator.setProgress(0)
                binding.root.setOnClickListener {
                    contract?.onClick(item)
                }
            },
            duration = 300L,
            values = *floatArrayOf(1.0f, 0.0f)
        ).start()
    }

    /**
     * Restores the click at once and returns the row to the gray controls that bind shows for a
     * language that is not downloaded.
     */
    internal fun bindDownloadedErrorState(item: BookLanguageItem) {
        Log.e("@@@","bindDownloadedErrorState")
        binding.root.setOnClickListener {
            contract?.onClick(item)
        }
        waitValueAnimator?.cancel()
        binding.progressIndicator.alpha = 0.0f
        binding.progressLabel.alpha = 0.0f
        showGrayDownloadControls()
    }

    companion object {

        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            contract: Contract?
        ): BookLanguageViewHolder {
            val itemBinding =
                BookLanguageItemBinding.inflate(inflater, parent, false)
            return BookLanguageViewHolder(
                binding = itemBinding,
                contract = contract
            )
        }
    }
}
