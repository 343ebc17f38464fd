/*
 * Draws one book row and animates it through a download. The full bind sets the uppercased label,
 * loads the cover through Glide with rounded corners, and shows or hides the download controls.
 * The adapter's payload path calls the four state methods. The started state tints the button
 * black, pulses it and blocks taps. The progress state shows the indicator and number. The
 * downloaded state fades the controls out and then re-enables taps. The error state re-enables
 * taps and grays the controls. The started state stores its pulse in waitValueAnimator, and every
 * other entry point cancels it so the pulse stops.
 */
package com.t.book.features.bookselection.presentation.rv

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.bookselection.databinding.BookItemBinding
import com.t.book.features.bookselection.presentation.rv.data.BookItem

class BookViewHolder(
    private val binding: BookItemBinding,
    private val contract: Contract?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup, contract: Contract?): BookViewHolder {
            return BookViewHolder(
                binding = BookItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                contract = contract
            )
        }
    }

    /**
     * Holds the started state's repeating pulse so later states, or a rebind after recycling, can
     * stop it.
     */
    var waitValueAnimator: ValueAnimator? = null

    fun bind(item: BookItem) {
        Log.e("@@@", "bind $item")
        // Cancels a pulse left over from the item this holder showed before recycling.
        waitValueAnimator?.cancel()
        binding.root.setOnClickListener {
            contract?.onClick(item)
        }
        binding.label.text = item.bookLabel.uppercase()
        // The corner radius is a dimension in pixels, truncated to Int; for example, 41.6 becomes
        // 41.
        val requestOptions = RequestOptions().transform(
            RoundedCorners(
                binding.root.context.resources.getDimension(com.t.book.core.theme.R.dimen._28sdp)
                    .toInt()
            )
        )
        Glide.with(binding.root.context)
            .load(item.bookIconResource)
            .apply(requestOptions)
            .into(binding.book)
        // The controls are hidden only when the content is downloaded and no progress is pending.
        // A downloaded item with progress 40 still gets the gray controls.
        if (item.isContentDownloaded && item.progress == null) {
            binding.downloadButton.alpha = 0f
            binding.downloadIcon.alpha = 0f
            binding.progressIndicator.alpha = 0f
            binding.progressLabel.alpha = 0f
        } else {
            // This branch sets only the button and icon alpha, so the indicator and label keep
            // whatever alpha the recycled view last had.
            showGrayDownloadControls()
        }
    }

    /** The download button and icon in gray, as for a book that is not downloaded. */
    private fun showGrayDownloadControls() {
        // SRC_IN paints the drawable's visible pixels in the given color, keeping its shape.
        binding.downloadButton.setColorFilter(
            ContextCompat.getColor(
                binding.root.context,
                com.t.book.core.theme.R.color.downloading_gray
            ),
            PorterDuff.Mode.SRC_IN
        )

        binding.downloadButton.alpha = 1f
        binding.downloadIcon.alpha = 1f
    }

    internal fun bindProgressStartedState() {
        binding.downloadButton.setColorFilter(
            ContextCompat.getColor(
                binding.root.context,
                com.t.book.core.theme.R.color.black
            ),
            PorterDuff.Mode.SRC_IN
        )

        Log.e("@@@", "bindProgressStartedState")

        // This pulses the button and icon alpha 0 → 1 → 0 over 2000 ms, repeated up to 9999 times.
        // onStart swaps in an empty click listener so taps are ignored while waiting. The safe
        // call starts the animator only when one is returned.
        waitValueAnimator = getSimpleFloatAnimator(
            alphaViewList = listOf(binding.downloadButton, binding.downloadIcon),
            onStart = {
                binding.root.setOnClickListener {
                }
            },
            values = *floatArrayOf(0f, 1f, 0f),
            duration = 2000,
            animatorRepeatCount = 9999
        )?.also { v ->
            v.start()
        }
    }

    internal fun bindProgressState(progress: Int) {
        Log.e("@@@", "bindProgressState")
        // Stops the pulse so it no longer overrides the alpha values set just below.
        waitValueAnimator?.cancel()
        binding.progressIndicator.alpha = 1f
        binding.downloadButton.alpha = 1f
        binding.progressLabel.alpha = 1f
        binding.downloadIcon.alpha = 0f
        binding.progressLabel.setTextIfDistinct(progress.toString())
        binding.progressIndicator.progress = progress
    }

    /**
     * Clicks stay disabled, as the started state left them, until the 300 ms fade of the
     * indicator, button and label finishes. onEnd then resets the indicator to 0 and restores the
     * tap handler for this item.
     */
    internal fun bindDownloadedState(item: BookItem) {
        waitValueAnimator?.cancel()
        binding.downloadIcon.alpha = 0f

        Log.e("@@@", "bindDownloadedState")

        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.progressIndicator,
                binding.downloadButton,
                binding.progressLabel,
            ),
            onEnd = {
                binding.progressIndicator.progress = 0
                binding.root.setOnClickListener {
                    contract?.onClick(item)
                }
            },
            values = *floatArrayOf(1f, 0f),
            duration = 300
        ).start()
    }

    internal fun bindDownloadedErrorState(item: BookItem) {
        Log.e("@@@", "bindDownloadedErrorState")
        // This restores clicking, which the start state disabled, hides the progress and shows the
        // gray download controls again, as bind does for a book that is not downloaded.
        binding.root.setOnClickListener {
            contract?.onClick(item)
        }
        waitValueAnimator?.cancel()
        // Hidden at once without animation, unlike the downloaded state's fade.
        binding.progressIndicator.alpha = 0f
        binding.progressLabel.alpha = 0f
        showGrayDownloadControls()
    }

    /**
     * Receives the item whose row was tapped. The full bind and the downloaded and error states
     * set the listener; the started state blanks it.
     */
    interface Contract {
        fun onClick(item: BookItem)
    }

}
