/*
 * Shows a language picker dialog whose views start hidden and then fade in, with a bird image
 * frame sized once layout is done and labels redrawn from view model state. Next and previous
 * clicks ask the view model to change language and play a slide-and-fade of the bird image. OK and
 * system back fade everything out and then call the view model's onBackPressed. The
 * animationOnProgress flag blocks back presses and next/previous clicks while an animation runs.
 * Click listeners are swapped for no-ops during the dialog animations and restored only when the
 * fade-in ends.
 */
package com.t.book.features.languagepicker.presentation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.languagepicker.R
import com.t.book.features.languagepicker.databinding.FragmentLanguagePickerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguagePickerFragment :
    Hilt_LanguagePickerFragment(R.layout.fragment_language_picker),
    LanguagePickerCommand.Ui {

    private val viewModel by viewModels<LanguagePickerViewModel>()
    private val binding by ViewBindingDelegate(this, FragmentLanguagePickerBinding::class.java)

    override fun initUI() {
        super.initUI()
        viewModel.setBackgroundSaturation(0f)
        // Views start fully transparent so nothing shows before the in-animation begins.
        hideContent()
        // The dot count is set here, before the state observer starts setting the current dot
        // position.
        prepareTabs()
        startDialogInAnimation()

        // The root width is only known after layout
        binding.root.post {
            prepareCatFrame()
        }

        viewModel.observeCommands(viewLifecycleOwner, this)
        observeState()
    }

    fun prepareCatFrame() {
        val layoutParams = binding.catFrame.layoutParams as ConstraintLayout.LayoutParams
        // The frame takes half the measured root width, for example 540 px on a 1080 px root.
        layoutParams.width = binding.root.width / 2
        binding.catFrame.layoutParams = layoutParams

        // Tablets get larger equal top and bottom padding than phones; left and right padding stay
        // 0.
        if (resources.getBoolean(com.t.book.core.theme.R.bool.isTablet)) {
            binding.catFrame.setPadding(
                0,
                resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._110sdp),
                0,
                resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._110sdp)
            )
        } else {
            binding.catFrame.setPadding(
                0,
                resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._72sdp),
                0,
                resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._72sdp)
            )
        }

        // The same view model call picks the new image after each bird animation, so the first
        // image and later ones come from one source.
        binding.catFrame.setImageResource(viewModel.getBirdImageResource())
    }

    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            binding.languageLabel.setTextIfDistinct(
                Localization.LanguagePicker.languageName(state.selectedLanguage.language),
            )

            binding.label.setTextIfDistinct(
                Localization.LanguagePicker.language(state.selectedLanguage.language),
            )

            // If the selected language is not in the list, indexOf yields -1 and that value is
            // passed on as is.
            binding.pageIndicator.setCurrentPosition(
                state.languagesList.indexOf(
                    state.selectedLanguage
                )
            )

            binding.okButton.setTextIfDistinct(
                Localization.Buttons.ok(state.selectedLanguage.language),
            )
        }
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Ignoring back while animating keeps onSystemBackPressed from running again
                // during the fade-out.
                if (animationOnProgress) return

                viewModel.onSystemBackPressed()
                startDialogOutAnimation()
            }
        }
        // Passing the fragment as owner ties the callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun startDialogInAnimation() {
        if (animationOnProgress) return

        // Buttons have only no-op listeners until this fade-in ends, and only then are the real
        // handlers installed.
        getSimpleFloatAnimator(
            listOf(
                binding.catFrame,
                binding.okButton,
                binding.nextButton,
                binding.previousButton,
                binding.languageLabel,
                binding.label,
                binding.pageIndicator
            ),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                animationOnProgress = false
                prepareClickEvent()
            },
            duration = 300,
            values = *floatArrayOf(
                0f,
                1f
            )
        ).start()
    }

    private fun startDialogOutAnimation() {
        if (animationOnProgress) return

        getSimpleFloatAnimator(
            listOf(
                binding.catFrame,
                binding.okButton,
                binding.nextButton,
                binding.previousButton,
                binding.languageLabel,
                binding.label,
                binding.pageIndicator
            ),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = { viewModel.onBackPressed() },
            duration = 300,
            values = *floatArrayOf(
                1f,
                0f
            )
        ).start()
    }

    private fun hideContent() {
        binding.catFrame.alpha = 0f
        binding.okButton.alpha = 0f
        binding.previousButton.alpha = 0f
        binding.nextButton.alpha = 0f
        binding.label.alpha = 0f
        binding.languageLabel.alpha = 0f
        binding.pageIndicator.alpha = 0f
    }

    private fun disableClickEvent() {
        // Empty listeners replace the real handlers, so taps during dialog animations do nothing.
        binding.nextButton.setOnClickListener { }
        binding.previousButton.setOnClickListener { }
        binding.okButton.setOnClickListener { }
    }

    private fun prepareClickEvent() {
        binding.nextButton.setOnClickListener {
            if (animationOnProgress) return@setOnClickListener

            viewModel.startClickSound()
            viewModel.onNextButtonClicked()
            playBirdAnimation(true)
        }

        binding.previousButton.setOnClickListener {
            if (animationOnProgress) return@setOnClickListener

            viewModel.startClickSound()
            viewModel.onPreviousButtonClicked()
            playBirdAnimation(false)
        }

        // Unlike next and previous, OK does not check the flag, so the sound and onOkButtonClicked
        // still run mid-animation, and only the fade-out is skipped.
        binding.okButton.setOnClickListener {
            viewModel.startClickSound()
            viewModel.onOkButtonClicked()
            startDialogOutAnimation()
        }
    }

    private fun playBirdAnimation(isNextPageAnimation: Boolean) {
        val animatorSet = AnimatorSet()
        // The flag is set at once so further next/previous taps are ignored until hideAnimator
        // ends.
        animationOnProgress = true
        val layoutParams = binding.catFrame.layoutParams as ConstraintLayout.LayoutParams

        val moveTrampAnimator = ValueAnimator
            .ofInt(
                0,
                if (isNextPageAnimation) 60 else -60
            )
            .apply {
                duration = 200
                repeatCount = 0
                addUpdateListener {
                    // Each update subtracts the current animated value from the already shifted
                    // margin, so shifts add up. For example, sampled values 0, 20, 40, 60 give
                    // left margins 0, -20, -60, -120. Next moves the frame left and previous moves
                    // it right.
                    layoutParams.setMargins(
                        layoutParams.leftMargin - it.animatedValue as Int,
                        layoutParams.topMargin,
                        0,
                        0
                    )
                    binding.catFrame.layoutParams = layoutParams
                }
            }

        // showAnimator runs from 1 to 0 during the slide, and hideAnimator runs from 0 to 1
        // afterwards, despite their names.
        val showAnimator = getSimpleFloatAnimator(
            listOf(binding.catFrame),
            duration = 200,
            values = *floatArrayOf(
                1f,
                0f
            )
        )

        val hideAnimator = getSimpleFloatAnimator(
            listOf(binding.catFrame),
            duration = 200,
            values = *floatArrayOf(
                0f,
                1f
            ),
            onEnd = {
                animationOnProgress = false
            }
        )

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // After the slide, the left margin is reset to 0 so the frame returns to place
                // before the new image fades in.
                layoutParams.setMargins(
                    0,
                    layoutParams.topMargin,
                    0,
                    0
                )
                binding.catFrame.layoutParams = layoutParams
                binding.catFrame.setImageResource(viewModel.getBirdImageResource())

                // hideAnimator's end handler is what clears animationOnProgress for next/previous.
                hideAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Two separate play calls with no ordering start the slide and the fade together.
        animatorSet.play(moveTrampAnimator)
        animatorSet.play(showAnimator)

        animatorSet.start()
    }

    private fun prepareTabs() {
        viewModel.getLanguagesList().size
            .let(binding.pageIndicator::setDotCount)
    }
}
