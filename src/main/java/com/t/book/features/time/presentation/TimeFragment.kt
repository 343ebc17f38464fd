/*
 * Shows the time spent reading a book as a dialog-style screen: the total, the average per page
 * and the time since launch, with an OK button and a reset button that asks for confirmation. The
 * arguments from newInstance are passed to TimeViewModel.prepareData, and the view model's state
 * then drives all the texts. The animationOnProgress flag is set by the fade-in and fade-out
 * animators. While it is set, back presses and repeated exits are ignored, and click listeners are
 * attached only when the fade-in ends. Closing runs the fade-out, then asks the view model to
 * navigate back.
 */
package com.t.book.features.time.presentation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.t.book.core.model.analytics.AlertEvents
import com.t.book.core.model.analytics.AlertType
import com.t.book.core.model.analytics.ButtonType
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.base.fragment.BaseFragment
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.formatTimeMillisToMinutesAndSeconds
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.time.R
import com.t.book.features.time.databinding.FragmentTimeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TimeFragment : Hilt_TimeFragment(R.layout.fragment_time) {

    private val viewModel: TimeViewModel by viewModels()
    private val binding by ViewBindingDelegate(this, FragmentTimeBinding::class.java)

    override fun initUI() {
        super.initUI()
        // If arguments is null, all three values are null. If only the page key is missing,
        // Bundle.getInt returns 0.
        viewModel.prepareData(
            arguments?.getString(ARG_BOOK_ID),
            arguments?.getInt(ARG_PAGE_SELECTION_PAGE),
            arguments?.getString(ARG_BOOK_LANGUAGE_NAME)
        )
        viewModel.setBackgroundSaturation(0f)
        // The views start fully transparent so the fade-in from 0 to 1 does not flash them at full
        // opacity first.
        hideContent()
        startDialogInAnimation()
        binding.timeIcon.setImageResource(viewModel.timeIcon)
        viewModel.observeCommands(owner = viewLifecycleOwner, view = this)
        observeState()
    }

    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            with(binding) {
                totalTitle.setTextIfDistinct(Localization.Time.total(state.currentLanguage))
                averagePageTitle.setTextIfDistinct(Localization.Time.averagePage(state.currentLanguage))
                lastRunTitle.setTextIfDistinct(Localization.Time.fromLaunch(state.currentLanguage))
                okButton.setTextIfDistinct(Localization.Buttons.ok(state.currentLanguage))
                title.setTextIfDistinct(Localization.Time.timeSpent(state.currentLanguage))

                // The average is computed only when a last seen page is known; otherwise the field
                // keeps its earlier text. Page 0 yields 0 rather than dividing by zero. For
                // example, a time of 600000 ms and page 4 give 150000 ms by integer division,
                // which is then formatted as minutes and seconds.
                state.lastSeenPage?.let { lastSeenPage ->
                    val milliseconds =
                        if(lastSeenPage!=0) state.time / lastSeenPage else 0L
                    averagePageValue.text =
                        milliseconds.formatTimeMillisToMinutesAndSeconds()
                }

                lastRunValue.text = state.lastRun.formatTimeMillisToMinutesAndSeconds()
                totalValue.text = state.time.formatTimeMillisToMinutesAndSeconds()
            }
        }
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()
        // The callback is enabled from the start and registered with this fragment as lifecycle
        // owner, so the dispatcher drops it when the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses during either animation are ignored, so the view model is not told
                // twice and the exit animation is not restarted.
                if (animationOnProgress) {
                    return
                }
                viewModel.onSystemBackPressed()
                startDialogOutAnimation()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    fun updateTimeState() {
        viewModel.updateTimeState()
    }

    fun prepareClickEvent() {
        with(binding) {
            // OK plays the click sound, reports the tap to the view model and fades the dialog
            // out; the fade-out ends with navigation back.
            okButton.setOnClickListener {
                viewModel.startClickSound()
                viewModel.onOkButtonClicked()
                startDialogOutAnimation()
            }

            revertButton.setOnClickListener {
                viewModel.startClickSound()
                // Reset does not act at once: it opens a confirmation dialog, and only the
                // positive button resets the time.
                val builder = MaterialAlertDialogBuilder(
                    requireContext(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3

                )
                builder.setTitle(Localization.Time.resetYourTime(viewModel.currentLanguage))
                // Dismissing the dialog by tapping outside or pressing back logs no action event;
                // only the two buttons log one.
                builder.setCancelable(true)
                builder.setPositiveButton(
                    Localization.Buttons.confirm(viewModel.currentLanguage),
                ) { dialog, which ->
                    viewModel.onTimeRevertConfirmed()
                    viewModel.addEvent(AlertEvents.Action(AlertType.TIME_RESET, ButtonType.CONFIRM))
                    dialog.cancel()
                }

                builder.setNegativeButton(Localization.Buttons.cancel(viewModel.currentLanguage),
                ) { dialog, which ->
                    viewModel.startClickSound()
                    viewModel.addEvent(AlertEvents.Action(AlertType.TIME_RESET, ButtonType.CANCEL))
                    dialog.cancel()
                }

                builder.show()
                // The presentation event is logged after show, once per tap on the reset button.
                viewModel.addScreenEvent(analyticsEvent = AlertEvents.Present(AlertType.TIME_RESET))
            }
        }
    }

    /**
     * Listeners are replaced with no-ops rather than removed, so taps during an animation are
     * swallowed.
     */
    fun disableClickEvent() {
        with(binding) {
            okButton.setOnClickListener {}
            revertButton.setOnClickListener {}
        }
    }

    private fun startDialogInAnimation() {
        with(binding) {
            // This is a 200 ms fade and resize from 0 to 1 over the same five views. Its end
            // clears the flag and attaches the real click listeners, which is the only place they
            // are set.
            getSimpleFloatAnimator(
                alphaViewList = listOf(
                    title,
                    textContainer,
                    timeIcon,
                    okButton,
                    revertButton
                ),
                resizeViewList = listOf(
                    title,
                    textContainer,
                    timeIcon,
                    okButton,
                    revertButton
                ),
                onStart = {
                    animationOnProgress = true
                    disableClickEvent()
                },
                onEnd = {
                    animationOnProgress = false
                    prepareClickEvent()
                },
                duration = 200L,
                values = floatArrayOf(0f, 1f),
            ).start()
        }
    }

    private fun startDialogOutAnimation() {
        // An exit requested while any animation runs is dropped. This animation never clears the
        // flag, so input stays blocked until the view model's navigation removes the screen.
        if (animationOnProgress) {
            return
        }
        with(binding) {
            getSimpleFloatAnimator(
                alphaViewList = listOf(
                    title,
                    textContainer,
                    timeIcon,
                    okButton,
                    revertButton
                ),
                resizeViewList = listOf(
                    title,
                    textContainer,
                    timeIcon,
                    okButton,
                    revertButton
                ),
                onStart = {
                    animationOnProgress = true
                    disableClickEvent()
                },
                onEnd = {
                    viewModel.onBackPressed()
                },
                duration = 200L,
                values = floatArrayOf(1f, 0f),
            ).start()
        }
    }

    private fun hideContent() {
        // These views must match the animators' view lists; a view left out here would show at
        // full opacity before the fade-in.
        with(binding) {
            textContainer.alpha = 0f
            title.alpha = 0f
            timeIcon.alpha = 0f
            okButton.alpha = 0f
            revertButton.alpha = 0f
        }
    }

    companion object {
        private const val ARG_BOOK_ID = "book_id"
        private const val ARG_PAGE_SELECTION_PAGE = "pageSelectionPage"
        private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"

        /**
         * The three values are stored under the same keys that initUI reads back.
         */
        fun newInstance(
            bookId: String,
            pageSelectionPage: Int,
            bookLanguageName: String
        ): TimeFragment {
            return TimeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BOOK_ID, bookId)
                    putInt(ARG_PAGE_SELECTION_PAGE, pageSelectionPage)
                    putString(ARG_BOOK_LANGUAGE_NAME, bookLanguageName)
                }
            }
        }
    }
}
