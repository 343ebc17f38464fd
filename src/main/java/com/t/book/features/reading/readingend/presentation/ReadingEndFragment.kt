/*
 * Shows the closing screen of a book: it draws that page's background and layered images scaled to
 * the screen, hides the leftover area with bars, and then fades in the "the end" info and the
 * social links. initUI passes the fragment arguments to the view model, loads the page's image
 * info and text, builds the view and starts watching state for localized labels. prepareView picks
 * the scale factor and passes control to prepareViewWithBounds, which adds the images after
 * layout, fades the containers in and then calls prepareBounds. The buttons get real click
 * handlers only when the fade finishes.
 */
package com.t.book.features.reading.readingend.presentation

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout.LayoutParams
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.model.layer.ImagesInfo
import com.t.book.core.presentation.model.layer.Layer
import com.t.book.core.presentation.model.layer.animationMapper
import com.t.book.core.presentation.utils.getBitmapFromDownloadedAssets
import com.t.book.core.presentation.utils.getImageSizeByPath
import com.t.book.core.presentation.utils.getImagesInfo
import com.t.book.core.presentation.utils.getPageContent
import com.t.book.core.presentation.utils.getScreenHeight
import com.t.book.core.presentation.utils.getScreenWidth
import com.t.book.core.presentation.utils.prepareBackgroundImageViewParams
import com.t.book.core.presentation.utils.prepareLayerInfoImageViewParams
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.core.presentation.utils.analytics.Logger
import com.t.book.features.reading.R
import com.t.book.features.reading.databinding.FragmentReadingEndBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
internal class ReadingEndFragment :
    Hilt_ReadingEndFragment(R.layout.fragment_reading_end) {
    /**
     * Log tag used by every Logger call in this fragment.
     */
    val TAG = "BookEndFragment"

    private val viewModel: ReadingEndViewModel by viewModels()

    private val binding by ViewBindingDelegate(this, FragmentReadingEndBinding::class.java)

    /**
     * The view model must receive the arguments first, because prepareInfo and prepareView read
     * bookName, page and the book language from it.
     */
    override fun initUI() {
        super.initUI()
        // If the fragment has no arguments, each value is passed as null.
        viewModel.setPreparedData(
            arguments?.getInt(ARG_PAGE), arguments?.getString(ARG_BOOK_ID), arguments?.getString(
                ARG_BOOK_LANGUAGE_NAME)
        )
        // Takes the first ImagesInfo whose page equals the requested page, or null if none does;
        // in that case prepareView draws nothing.
        viewModel.prepareInfo(
            getImagesInfo(requireContext(), viewModel.bookName)
                .firstOrNull { it.page == viewModel.page },
            getPageContent(requireContext(), viewModel.getBookLanguage(), viewModel.bookName)
        )
        prepareView(viewModel.page)
        observeState()
    }

    /**
     * Each state emission sets the three labels for the current language; setTextIfDistinct leaves
     * a label alone when its text is unchanged.
     */
    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            binding.theEndLabel.setTextIfDistinct(Localization.ReadingEnd.theEnd(state.currentLanguage))
            binding.followUsLabel.setTextIfDistinct(Localization.ReadingEnd.followUs(state.currentLanguage))
            binding.detailsLabel.setTextIfDistinct(viewModel.getDetailsText(state.currentLanguage))
        }
    }

    /**
     * layerPage is only logged; the images come from viewModel.imagesInfo.
     */
    private fun prepareView(
        layerPage: Int,
    ) {
        Logger.d(TAG, "prepareView $layerPage")

        // Puts empty click listeners on the buttons first, so taps do nothing until the fade-in
        // animation ends.
        removeNavigationButtonsClickEvent()
        // When imagesInfo is null, the method returns without hiding the containers, and the
        // buttons keep their empty listeners.
        viewModel.imagesInfo?.let {
            // All three containers start fully transparent and are faded in by the animator in
            // prepareViewWithBounds.
            binding.contentContainer.alpha = 0f
            binding.infoContainer.alpha = 0f
            binding.pageSelection.alpha = 0f
            val screenWidth = requireActivity().getScreenWidth()
            val screenHeight = requireActivity().getScreenHeight()
            // Background path: filesDir/resources/<bookName>/assets/images/<path>/<bgFile>; the
            // layer paths follow the same pattern.
            val fullFilePath =
                "${requireContext().filesDir}${File.separator}" +
                        "resources${File.separator}${viewModel.bookName}" +
                        "/assets/images/${it.path}/${it.bgFile}"
            // For wide screens (height/width at most 0.5) the image is scaled to the screen
            // height; otherwise it is scaled to the screen width. Example: a 2400x1000 screen
            // gives 0.4167, so with a 2000 px tall image coef = 1000/2000 = 0.5; a 1920x1080
            // screen gives 0.5625, so coef = 1920 divided by the image width.
            val coef =
                if (screenHeight / screenWidth.toDouble() <= 0.5) {
                    screenHeight.toDouble() / fullFilePath.getImageSizeByPath()
                        .height
                } else {
                    screenWidth.toDouble() / fullFilePath.getImageSizeByPath().width
                }
            val backgroundBitmap = getBitmapFromDownloadedAssets(fullFilePath, coef)
            // Repeats the same ratio test: only the bounding side is passed, and the other is
            // null. prepareViewWithBounds later reads a non-null parentHeight as meaning bars go
            // on the left and right.
            if (screenHeight / screenWidth.toDouble() <= 0.5) {
                prepareViewWithBounds(backgroundBitmap, null, screenHeight, coef, it)
            } else {
                prepareViewWithBounds(backgroundBitmap, screenWidth, null, coef, it)
            }
        }
            ?: return
    }

    /**
     * Adds the background at once, then adds the layers and starts the fade in a posted block, so
     * that the background view has been laid out before its size is used. Exactly one of
     * parentWidth and parentHeight is non-null.
     */
    private fun prepareViewWithBounds(
        backgroundBitmap: Bitmap,
        parentWidth: Int?,
        parentHeight: Int?,
        coef: Double,
        imagesInfo: ImagesInfo,
    ) {
        Logger.d(TAG, "prepareViewWithBounds")
        // requireContext and requireActivity throw IllegalStateException when the fragment is no
        // longer attached; such failures, here and in the posted block, are only logged.
        try {
            val background = ImageView(context)
            background.id = View.generateViewId()
            background.setImageBitmap(backgroundBitmap)
            binding.contentContainer.addView(
                background,
                prepareBackgroundImageViewParams(backgroundBitmap, parentWidth, parentHeight)
            )
            // Runs after the next layout pass, so background.width and background.height are real
            // sizes by the time prepareBounds uses them.
            binding.contentContainer.post {
                try {
                    // Each layer bitmap is scaled by the same coef as the background, so layers
                    // keep their proportions to it; prepareLayerInfoImageViewParams positions each
                    // one relative to the background view.
                    for (item: Layer in imagesInfo.layers) {
                        val layer = ImageView(requireContext())
                        layer.id = View.generateViewId()
                        layer.tag = item.tag
                        val layerBitmap = getBitmapFromDownloadedAssets(
                            "${requireContext().filesDir}${File.separator}" +
                                    "resources${File.separator}${viewModel.bookName}" +
                                    "/assets/images/${imagesInfo.path}/${item.file}",
                            coef
                        )
                        layer.setImageBitmap(layerBitmap)
                        // Only layers that define an animation get one, mapped to a view animation
                        // and started at once.
                        item.animation?.let {
                            val animation = it.animationMapper()
                            layer.startAnimation(animation)
                        }
                        binding.contentContainer.addView(
                            layer,
                            prepareLayerInfoImageViewParams(
                                layerBitmap,
                                item,
                                backgroundBitmap,
                                background,
                                binding.contentContainer
                            )
                        )
                    }
                    // Fades the content, info and page selection containers from 0 to 1 over 500
                    // ms, one run with no repeat.
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    animator.duration = 500L
                    animator.repeatCount = 0
                    animator.addUpdateListener { animation ->
                        binding.contentContainer.alpha = animation.animatedValue as Float
                        binding.infoContainer.alpha = animation.animatedValue as Float
                        binding.pageSelection.alpha = animation.animatedValue as Float
                    }
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // Only after the fade ends are the real click handlers set and the base
                        // class flag animationOnProgress cleared.
                        override fun onAnimationEnd(animation: Animator) {
                            prepareNavigationButtonsClickEvent()
                            animationOnProgress = false
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    animator.start()
                    // A non-null parentHeight means the image was fitted to the screen height, so
                    // the bars go left and right.
                    prepareBounds(parentHeight != null, background.height, background.width)
                } catch (e: IllegalStateException) {
                    Logger.e(TAG, "IllegalStateException")
                }
            }
        } catch (e: IllegalStateException) {
            Logger.e(TAG, "IllegalStateException")
        }
    }

    /**
     * No-op listeners, so taps during loading and fade-in are consumed and do nothing.
     */
    private fun removeNavigationButtonsClickEvent() {
        binding.pageSelection.setOnClickListener {  }
        binding.facebook.setOnClickListener { }
        binding.instagram.setOnClickListener { }
    }

    /**
     * The Instagram button opens the link for the selected language: EN, UK or PL. For any other
     * language the tap does nothing.
     */
    fun prepareNavigationButtonsClickEvent() {
        binding.pageSelection.setOnClickListener { viewModel.onPageSelectionButtonClicked() }
        binding.facebook.setOnClickListener { viewModel.onFacebookButtonClicked(viewModel.facebookUrl) }
        binding.instagram.setOnClickListener {
            when(viewModel.selectedLanguage) {
                Language.EN -> viewModel.onInstagramButtonClicked(viewModel.instagramLinkEN)
                Language.UK -> viewModel.onInstagramButtonClicked(viewModel.instagramLinkUA)
                Language.PL -> viewModel.onInstagramButtonClicked(viewModel.instagramLinkPL)
                else -> {}
            }
        }
    }

    /**
     * Covers the container area outside the background with four background_empty views and sizes
     * the info container to the image. Example: container 2400 wide and background 2000 wide gives
     * side bars 201 px wide; the right bar starts at 200 - 1 + 2000 = 2199, so each bar overlaps
     * the image edge by one pixel.
     */
    fun prepareBounds(
        isVerticalBounds: Boolean,
        backgroundHeight: Int,
        backgroundWidth: Int,
    ) {
        // Both branches add the same four bars and set the same margins. They differ in the values
        // passed to prepareButtonsMargin and in the order the bars are added, and later views are
        // drawn over earlier ones where they overlap.
        if (isVerticalBounds) {
            // The horizontal gap on each side is passed as the first argument, and no vertical
            // gap.
            prepareButtonsMargin((binding.contentContainer.width - backgroundWidth) / 2, 0)

            val boundL = ImageView(requireContext())
            boundL.id = View.generateViewId()
            boundL.setImageResource(com.t.book.core.theme.R.drawable.background_empty)

            // RelativeLayout params: each bar sits at the top-left of the container and is moved
            // only by its margins.
            val layoutParamsL = LayoutParams(
                (binding.contentContainer.width - backgroundWidth) / 2 + 1,
                binding.contentContainer.height
            )

            binding.contentContainer.addView(boundL, layoutParamsL)

            val boundR = ImageView(requireContext())
            boundR.id = View.generateViewId()
            boundR.setImageResource(com.t.book.core.theme.R.drawable.background_empty)
            val layoutParamsR = LayoutParams(
                (binding.contentContainer.width - backgroundWidth) / 2 + 1,
                binding.contentContainer.height
            ).apply {
                // Left margin = side gap - 1 + image width, so the right bar starts one pixel
                // inside the image's right edge.
                setMargins(
                    (binding.contentContainer.width - backgroundWidth) / 2 - 1 + backgroundWidth,
                    0,
                    0,
                    0
                )
            }
            binding.contentContainer.addView(boundR, layoutParamsR)

            val boundT = ImageView(requireContext())
            boundT.id = View.generateViewId()
            boundT.setImageResource(com.t.book.core.theme.R.drawable.background_empty)

            // The top and bottom bars are still added here; when the image fills the container
            // height they are only 1 px tall.
            val layoutParamsT = LayoutParams(
                binding.contentContainer.width,
                (binding.contentContainer.height - backgroundHeight) / 2 + 1
            )
            binding.contentContainer.addView(boundT, layoutParamsT)

            val boundB = ImageView(requireContext())
            boundB.id = View.generateViewId()
            boundB.setImageResource(com.t.book.core.theme.R.drawable.background_empty)
            val layoutParamsB = LayoutParams(
                binding.contentContainer.width,
                (binding.contentContainer.height - backgroundHeight) / 2 + 1
            ).apply {
                // Top margin = vertical gap + image height - 1, so the bottom bar starts one pixel
                // inside the image's bottom edge.
                setMargins(
                    0,
                    (binding.contentContainer.height - backgroundHeight) / 2 + backgroundHeight - 1,
                    0,
                    0
                )
            }
            binding.contentContainer.addView(boundB, layoutParamsB)

            (binding.infoContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Insets the info container on all four sides by the gap plus one pixel, so it
                // lines up with the visible image. This replaces the info container margins that
                // prepareButtonsMargin set above.
                setMargins(
                    (binding.contentContainer.width - backgroundWidth) / 2 + 1,
                    (binding.contentContainer.height - backgroundHeight) / 2 + 1,
                    (binding.contentContainer.width - backgroundWidth) / 2 + 1,
                    (binding.contentContainer.height - backgroundHeight) / 2 + 1
                )
                binding.infoContainer.layoutParams = this
            }
        } else {
            // The vertical gap above and below the image is passed as the second argument, and no
            // horizontal gap.
            prepareButtonsMargin(0, (binding.contentContainer.height - backgroundHeight) / 2)

            val boundT = ImageView(requireContext())
            boundT.id = View.generateViewId()
            boundT.setImageResource(com.t.book.core.theme.R.drawable.background_empty)

            val layoutParamsT = LayoutParams(
                binding.contentContainer.width,
                (binding.contentContainer.height - backgroundHeight) / 2 + 1
            )
            binding.contentContainer.addView(boundT, layoutParamsT)

            val boundB = ImageView(requireContext())
            boundB.id = View.generateViewId()
            boundB.setImageResource(com.t.book.core.theme.R.drawable.background_empty)
            val layoutParamsB = LayoutParams(
                binding.contentContainer.width,
                (binding.contentContainer.height - backgroundHeight) / 2 + 1
            ).apply {
                setMargins(
                    0,
                    (binding.contentContainer.height - backgroundHeight) / 2 + backgroundHeight - 1,
                    0,
                    0
                )
            }
            binding.contentContainer.addView(boundB, layoutParamsB)

            val boundL = ImageView(requireContext())
            boundL.id = View.generateViewId()
            boundL.setImageResource(com.t.book.core.theme.R.drawable.background_empty)
            val layoutParamsL = LayoutParams(
                (binding.contentContainer.width - backgroundWidth) / 2 + 1,
                binding.contentContainer.height
            )
            binding.contentContainer.addView(boundL, layoutParamsL)

            val boundR = ImageView(requireContext())
            boundR.id = View.generateViewId()
            boundR.setImageResource(com.t.book.core.theme.R.drawable.background_empty)
            val layoutParamsR = LayoutParams(
                (binding.contentContainer.width - backgroundWidth) / 2 + 1,
                binding.contentContainer.height
            ).apply {
                setMargins(
                    (binding.contentContainer.width - backgroundWidth) / 2 - 1 + backgroundWidth,
                    0,
                    0,
                    0
                )
            }
            binding.contentContainer.addView(boundR, layoutParamsR)

            (binding.infoContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(
                    (binding.contentContainer.width - backgroundWidth) / 2 + 1,
                    (binding.contentContainer.height - backgroundHeight) / 2 + 1,
                    (binding.contentContainer.width - backgroundWidth) / 2 + 1,
                    (binding.contentContainer.height - backgroundHeight) / 2 + 1
                )
                binding.infoContainer.layoutParams = this
            }
        }
    }

    /**
     * Pushes the page selection button 28sdp plus the given offsets away from the top and end
     * edges, so it stays over the image and not over a bar. Both layout params are cast to
     * ConstraintLayout.LayoutParams, so the two views must sit in a ConstraintLayout.
     */
    fun prepareButtonsMargin(verticalBound: Int, horizontalBound: Int) {
        (binding.infoContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            (binding.pageSelection.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = resources.getDimension(com.t.book.core.theme.R.dimen._28sdp).toInt() + verticalBound
                topMargin = resources.getDimension(com.t.book.core.theme.R.dimen._28sdp).toInt() + horizontalBound
                binding.pageSelection.layoutParams = this
            }
            // Applies the offsets to the info container's start, top and bottom margins;
            // prepareBounds overwrites these right after.
            marginStart = verticalBound
            topMargin = horizontalBound
            bottomMargin = horizontalBound
            binding.infoContainer.layoutParams = this
        }
    }

    /**
     * The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
     * destroyed. It tells the view model about the system back press and then runs its normal back
     * handling.
     */
    override fun initBackButtonClick() {
        super.initBackButtonClick()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onSystemBackPressed()
                viewModel.onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    fun getBookName(): String {
        return viewModel.bookName
    }

    companion object {
        private const val ARG_PAGE = "page"
        private const val ARG_BOOK_ID = "book_id"
        private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"

        /**
         * page defaults to 0; the three values are stored in the argument bundle under the keys
         * above and read back in initUI.
         */
        fun newInstance(page: Int = 0, bookId: String, bookLanguageName: String): ReadingEndFragment {
            return ReadingEndFragment().also {
                it.arguments = Bundle().apply {
                    putInt(ARG_PAGE, page)
                    putString(ARG_BOOK_ID, bookId)
                    putString(ARG_BOOK_LANGUAGE_NAME, bookLanguageName)
                }
            }
        }
    }
}
