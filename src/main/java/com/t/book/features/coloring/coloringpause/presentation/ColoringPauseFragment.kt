/*
 * Shows a pause overlay above a coloring page, with the page number, fill percentage, elapsed time
 * and a music/sound toggle, and forwards button taps to the view model. initUI reads the page,
 * book id and language from the arguments and derives the page count from the lines getLines
 * returns. It passes these to the view model, hides the content and starts a chained entrance:
 * background fade, monochrome mode on, dialog fade, button pop, then clicks enabled. Exit runs in
 * reverse: dialog out, then monochrome off with a background fade, then the caller's callback. The
 * animationOnProgress flag guards the start of both the entrance and the exit, and while a
 * transition runs the buttons carry empty listeners.
 */
package com.t.book.features.coloring.coloringpause.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.formatTimeMillisToMinutesAndSeconds
import com.t.book.core.presentation.utils.getLines
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.coloring.R
import com.t.book.features.coloring.databinding.FragmentColoringPauseBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ColoringPauseFragment :
    Hilt_ColoringPauseFragment(R.layout.fragment_coloring_pause) {

    /**
     * These keys are shared by newInstance and initUI, so renaming one side makes initUI read
     * defaults instead.
     */
    companion object {
        private const val ARG_PAGE = "page"
        private const val ARG_BOOK_ID = "book_id"
        private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"

        fun newInstance(
            page: Int = 0, bookId: String, bookLanguageName: String
        ): ColoringPauseFragment {
            val fragment = ColoringPauseFragment()
            val args = Bundle()

            args.putInt(ARG_PAGE, page)
            args.putString(ARG_BOOK_ID, bookId)
            args.putString(ARG_BOOK_LANGUAGE_NAME, bookLanguageName)

            fragment.arguments = args

            return fragment
        }
    }

    private val binding by ViewBindingDelegate(this, FragmentColoringPauseBinding::class.java)
    internal val viewModel: ColoringPauseViewModel by viewModels()

    override fun initUI() {
        super.initUI()
        // With no arguments pageIndex is null, and with a missing key Bundle.getInt gives 0.
        val pageIndex = arguments?.getInt(ARG_PAGE)
        val bookId = arguments?.getString(ARG_BOOK_ID)
        val bookLanguageName = arguments?.getString(ARG_BOOK_LANGUAGE_NAME)

        // pageCount is the number of lines getLines returns for the book id. A null id gives 0, so
        // the page label reads like "3/0".
        val pageCount = bookId?.let { getLines(requireContext(), it).size } ?: 0

        viewModel.prepareValues(
            page = pageIndex,
            pageCount = pageCount,
            bookId = bookId,
            bookLanguageName = bookLanguageName
        )
        // Views must be transparent before the entrance starts, or they would show at full opacity
        // until their fade reaches them.
        hideContent()
        startBackgroundInAnimation()

        // The pause icon is set once here and does not follow later state changes.
        binding.pauseIcon.setImageResource(viewModel.getPauseIcon())

        viewModel.observeCommands(viewLifecycleOwner, this)

        observeState()
    }

    private fun observeState() {
        viewModel.state()
            .observe(viewLifecycleOwner) { state ->
                binding.pageTitle.setTextIfDistinct(
                    Localization.ColoringPause.page(state.currentLanguage)
                )
                binding.filledTitle.setTextIfDistinct(
                    Localization.ColoringPause.filled(state.currentLanguage)
                )
                binding.timeTitle.setTextIfDistinct(
                    Localization.ColoringPause.time(state.currentLanguage)
                )
                // For example, page 3 of a 12-line book shows "3/12".
                binding.pageValue.text =
                    "${state.page}/${state.pageCount}"
                // A null progress shows as "0%".
                binding.filledValue.text =
                    "${state.progress ?: 0}%"
                // A null time is formatted as 0 milliseconds.
                binding.timeValue.text =
                    (state.time ?: 0L).formatTimeMillisToMinutesAndSeconds()

                // OFF reuses the sound-only icon and shows the disabled overlay above it. Both
                // views call onMusicButtonClicked, so the view model decides the next state.
                when (state.musicSoundState) {
                    MusicSoundState.MUSIC_SOUND -> {
                        binding.musicButtonDisabled.visibility = View.GONE
                        binding.musicButton.setImageResource(com.t.book.core.theme.R.drawable.ic_music_and_sound)
                    }

                    MusicSoundState.SOUND -> {
                        binding.musicButtonDisabled.visibility = View.GONE
                        binding.musicButton.setImageResource(com.t.book.core.theme.R.drawable.ic_sound_only)
                    }

                    MusicSoundState.OFF -> {
                        binding.musicButtonDisabled.visibility = View.VISIBLE
                        binding.musicButton.setImageResource(com.t.book.core.theme.R.drawable.ic_sound_only)
                    }
                }

            }
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()

        // The callback is bound to this fragment's lifecycle and is registered as enabled.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onSystemBackPressed()
                    // If an animation is running, startDialogOutAnimation returns at once. A back
                    // press then only reaches onSystemBackPressed and never calls
                    // navigateToContinue.
                    startDialogOutAnimation { viewModel.navigateToContinue() }
                }
            },
        )
    }

    /**
     * Within this class it is called only when startButtonsInAnimation ends, so taps work only
     * after the entrance has finished.
     */
    fun prepareClickEvent() {
        binding.pageSelectionButton.setOnClickListener {
            viewModel.onPageSelectionClicked()
        }
        binding.refreshButton.setOnClickListener {
            viewModel.onRefreshedButtonClicked()
        }
        binding.closeButton.setOnClickListener {
            viewModel.onCloseButtonClicked()
        }
        binding.musicButton.setOnClickListener {
            viewModel.onMusicButtonClicked()
        }
        binding.tutorialButton.setOnClickListener {
            viewModel.onTutorialButtonClicked()
        }
        binding.musicButtonDisabled.setOnClickListener {
            viewModel.onMusicButtonClicked()
        }
    }

    /**
     * Each listener is replaced with an empty lambda rather than removed, so taps are consumed and
     * do nothing.
     */
    fun disableClickEvent() {
        binding.pageSelectionButton.setOnClickListener { }
        binding.refreshButton.setOnClickListener { }
        binding.closeButton.setOnClickListener { }
        binding.musicButton.setOnClickListener { }
        binding.tutorialButton.setOnClickListener { }
        binding.musicButtonDisabled.setOnClickListener { }
    }

    private fun startBackgroundInAnimation() {
        // This stops a second entrance from starting while any transition has the flag set.
        if (animationOnProgress)
            return

        // It fades the helper background from 0 to 1 over 300 ms. At the start it sets the flag
        // and blocks clicks, and at the end it turns on monochrome mode before the dialog appears.
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.backgroundHelperImageView),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                viewModel.enableMonochromeMode()
                startDialogInAnimation()
            },
            duration = 300,
            values = *floatArrayOf(
                0F, 1F
            )
        ).start()
    }

    private fun startDialogInAnimation() {
        // This takes 100 ms and leaves the flag set, so clicks stay blocked until the buttons
        // finish.
        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.container,
                binding.closeButton,
                binding.tutorialButton
            ),
            resizeViewList = listOf(
                binding.container,
                binding.closeButton,
                binding.tutorialButton
            ),
            onEnd = {
                startButtonsInAnimation()

            },
            duration = 100,
            values = *floatArrayOf(
                0F, 1F
            )
        ).start()
    }

    private fun startButtonsInAnimation() {
        // The keyframes pass 1 twice (1.3, then 1.1) before settling at 1, so the four buttons
        // overshoot before resting. The flag is cleared and clicks restored only in this onEnd.
        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.pageSelectionButton,
                binding.musicButton,
                binding.refreshButton,
                binding.musicButtonDisabled
            ),
            resizeViewList = listOf(
                binding.pageSelectionButton,
                binding.musicButton,
                binding.refreshButton,
                binding.musicButtonDisabled
            ),
            onEnd = {
                animationOnProgress = false
                prepareClickEvent()
            },
            duration = 300,
            values = *floatArrayOf(
                0F, 0.4F, 0.8F, 1F, 1F, 1.3F, 1F, 1.1F, 1F
            )
        ).start()
    }

    /**
     * If the flag is already set, this returns without calling onEndEvent. The exit chain never
     * clears the flag, so later calls to either start method also return immediately.
     */
    fun startDialogOutAnimation(onEndEvent: () -> Unit) {
        if (animationOnProgress)
            return

        // The dialog views go from 1 to 0 over 100 ms, and the background fade and onEndEvent run
        // only after that.
        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.container,
                binding.closeButton,
                binding.tutorialButton,
                binding.musicButtonDisabled
            ),
            resizeViewList = listOf(
                binding.container,
                binding.closeButton,
                binding.tutorialButton,
                binding.musicButtonDisabled
            ),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                startBackgroundOutAnimation(onEndEvent)

            },
            duration = 100,
            values = *floatArrayOf(
                1F, 0F
            )
        ).start()
    }

    private fun startBackgroundOutAnimation(
        onEndEvent: () -> Unit
    ) {
        // Monochrome is turned off when the 300 ms background fade begins, not when it ends, so
        // the page colors return while the background is still fading out.
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.backgroundHelperImageView),
            onStart = {
                viewModel.disableMonochromeMode()
            },
            onEnd = {
                onEndEvent()
            },
            values = *floatArrayOf(
                1F, 0F
            ),
            duration = 300
        ).start()
    }

    /**
     * The helper background is not reset here, because its entrance animation starts from 0
     * anyway.
     */
    private fun hideContent() {
// for animation
        binding.container.alpha = 0f
        binding.musicButton.alpha = 0f
        binding.pageSelectionButton.alpha = 0f
        binding.refreshButton.alpha = 0f
        binding.closeButton.alpha = 0f
        binding.tutorialButton.alpha = 0f
        binding.musicButtonDisabled.alpha = 0f
    }

}
