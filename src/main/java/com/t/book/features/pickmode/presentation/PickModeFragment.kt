/*
 * Shows a screen where the user picks reading or coloring for a book, and passes the book id and
 * language name from the fragment arguments to PickModeViewModel. On start all content is made
 * transparent. After layout, the close button is positioned, the header fades in and then the mode
 * options fade in. Click listeners are attached only when that second fade ends. Leaving by close
 * or system back runs the reverse (options fade out, then the header) before the view model's
 * onBackPressed. The inherited animationOnProgress and navigationOnProgress flags gate back
 * handling and repeated exits.
 */
package com.t.book.features.pickmode.presentation

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.calculatePadding
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.pickmode.R
import com.t.book.features.pickmode.databinding.FragmentPickModeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PickModeFragment : Hilt_PickModeFragment(R.layout.fragment_pick_mode) {

    private val binding by ViewBindingDelegate(this, FragmentPickModeBinding::class.java)
    private val viewModel: PickModeViewModel by viewModels()

    override fun initUI() {
        super.initUI()
        with(viewModel) {
            // If the fragment was built without arguments, both values reach setPreparedData as
            // null.
            setPreparedData(bookId = arguments?.getString(ARG_BOOK_ID), bookLanguageName = arguments?.getString(ARG_BOOK_LANGUAGE_NAME))
            // Views must start at alpha 0 because both fade-ins animate from 0 to 1, and they only
            // begin after the posted layout pass.
            hideContent()
            // Posting defers the work until the root has been measured; before layout its width
            // and height would be 0.
            binding.root.post {
                calculatePadding(
                    parentWidth = binding.root.width,
                    parentHeight = binding.root.height,
                    context = requireContext()
                ).let {
                    binding.closeButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // calculatePadding returns a pair: its first value becomes the end margin
                        // and its second the top margin.
                        marginEnd = it.first
                        topMargin = it.second
                    }
                }
                startContentInAnimation()
            }
            binding.run {
                readImageView.setImageResource(viewModel.getReadingImageResource())
                colorImageView.setImageResource(viewModel.getColoringImageResource())
            }
            viewModel.observeCommands(viewLifecycleOwner, this@PickModeFragment)
            observeState()
        }
    }

    private fun observeState() {
        // Each state emission re-localizes the header and both option labels for
        // state.currentLanguage.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            binding.run {
                label.setTextIfDistinct(Localization.PickMode.whatWillWeDo(state.currentLanguage))
                colorLabel.setTextIfDistinct(Localization.PickMode.color(state.currentLanguage))
                readLabel.setTextIfDistinct(Localization.PickMode.read(state.currentLanguage))
            }
        }
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While any fade is running, including the entrance, this callback consumes the
                // back press and does nothing.
                if (animationOnProgress) return

                // navigationOnProgress is set after the exit starts and is never cleared here, so
                // later back presses are swallowed.
                if (!navigationOnProgress) {
                    with(viewModel) {
                        onSystemBackClicked()
                        startRecyclerViewOutAnimation {
                            onBackPressed()
                        }
                    }
                    navigationOnProgress = true
                }
            }
        }
        // Registering with this fragment as owner ties the callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun startContentInAnimation() {
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.closeButton, binding.label),
            onEnd = {
                startRecyclerViewInAnimation()
            },
            duration = 300,
            values = *floatArrayOf(0f, 1f)
        ).start()
    }

    /**
     * This is the second stage of the entrance, so the whole entrance takes 600 ms. Only its end
     * clears animationOnProgress and attaches the real listeners.
     */
    private fun startRecyclerViewInAnimation() {
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.readImageView, binding.readLabel, binding.colorLabel, binding.colorImageView),
            onEnd = {
                this@PickModeFragment.animationOnProgress = false
                prepareClickEvent()
            },
            duration = 300,
            values = *floatArrayOf(0f, 1f)
        ).start()
    }

    /**
     * This is the second exit stage, so onEndEvent runs about 600 ms after
     * startRecyclerViewOutAnimation begins.
     */
    private fun startContentOutAnimation(onEndEvent: () -> Unit) {
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.closeButton, binding.label),
            onStart = {
                this@PickModeFragment.animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                onEndEvent()
            },
            duration = 300,
            values = *floatArrayOf(1f, 0f)
        ).start()
    }

    // Fades out the mode options first, then the header, before running onEndEvent
    fun startRecyclerViewOutAnimation(onEndEvent: () -> Unit) {
        // The guard stops overlapping exits, for example a second close tap while the fade-out is
        // already running.
        if (animationOnProgress) return

        // Nothing in this file resets animationOnProgress after the exit, so the screen stays
        // locked until onEndEvent navigates away.
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.readImageView, binding.readLabel, binding.colorLabel, binding.colorImageView),
            onStart = {
                this@PickModeFragment.animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                startContentOutAnimation { onEndEvent() }
            },
            duration = 300,
            values = *floatArrayOf(1f, 0f)
        ).start()
    }

    private fun hideContent() {
        binding.closeButton.alpha = 0f
        binding.label.alpha = 0f
        binding.readImageView.alpha = 0f
        binding.readLabel.alpha = 0f
        binding.colorLabel.alpha = 0f
        binding.colorImageView.alpha = 0f
    }

    /**
     * Empty listeners replace the real ones, so taps during the exit fade do nothing.
     */
    private fun disableClickEvent() {
        with(binding) {
            closeButton.setOnClickListener {  }
            readImageView.setOnClickListener {  }
            readLabel.setOnClickListener {  }
            colorLabel.setOnClickListener {  }
            colorImageView.setOnClickListener {  }
        }
    }
    /**
     * Close plays the sound, notifies the view model and runs the exit animation before
     * onBackPressed. The read and color taps only notify the view model, with no animation.
     */
    private fun prepareClickEvent() {
        with(binding) {
            closeButton.setOnClickListener {
                viewModel.startClickSound()
                viewModel.onCloseButtonClicked()
                startRecyclerViewOutAnimation {
                    viewModel.onBackPressed()
                }
            }
            readLabel.setOnClickListener {
                viewModel.startClickSound()
                viewModel.onReadButtonClicked()
            }
            readImageView.setOnClickListener {
                viewModel.startClickSound()
                viewModel.onReadButtonClicked()
            }
            colorLabel.setOnClickListener {
                viewModel.startClickSound()
                viewModel.onColorButtonClicked()
            }
            colorImageView.setOnClickListener {
                viewModel.startClickSound()
                viewModel.onColorButtonClicked()
            }
        }
    }

    companion object {
        private const val ARG_BOOK_ID = "book_id"
        private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"

        /**
         * The arguments are stored under the same keys that initUI reads back.
         */
        fun newInstance(bookId: String, bookLanguageName: String) = PickModeFragment().apply {
            arguments = bundleOf(
                ARG_BOOK_ID to bookId,
                ARG_BOOK_LANGUAGE_NAME to bookLanguageName
            )
        }
    }
}
