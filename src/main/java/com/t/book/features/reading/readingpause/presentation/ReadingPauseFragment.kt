/*
 * Shows a pause overlay over the reading screen with progress for the current page, learned words
 * and collected items, plus buttons for page selection, refresh, close, music/sound and tutorial.
 * newInstance packs the arguments into a Bundle; initUI reads them back, hands them to the view
 * model, and then renders whatever state its LiveData emits. Opening and closing are chains of
 * animations: background, then dialog, then buttons on the way in, and dialog, then background on
 * the way out. The animationOnProgress flag, together with swapping between prepareClickEvent and
 * disableClickEvent, keeps the buttons inert while any chain runs.
 */
package com.t.book.features.reading.readingpause.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.reading.R
import com.t.book.features.reading.databinding.FragmentReadingPauseBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReadingPauseFragment : Hilt_ReadingPauseFragment(R.layout.fragment_reading_pause) {
    private val viewModel: ReadingPauseViewModel by viewModels()
    private val binding: FragmentReadingPauseBinding by ViewBindingDelegate(this, FragmentReadingPauseBinding::class.java)

    override fun initUI() {
        super.initUI()

        // getInt returns 0 for a missing key when a Bundle exists, so these values are null only
        // when the fragment has no arguments at all.
        viewModel.prepareValues(
            page = arguments?.getInt(ARG_PAGE),
            pageCount = arguments?.getInt(ARG_PAGE_COUNT),
            uniqueWords = arguments?.getStringArrayList(ARG_UNIQUE_WORDS)?.toList(),
            collectiblesCount = arguments?.getInt(ARG_COLLECTIBLES_COUNT),
            bookId = arguments?.getString(ARG_BOOK_ID),
            bookLanguageName = arguments?.getString(ARG_BOOK_LANGUAGE_NAME)
        )

        // Every dialog view starts fully transparent. Otherwise the views would show at full
        // opacity during the 300 ms background fade, before the dialog animation begins.
        hideContent()
        startBackgroundInAnimation()

        binding.pauseIcon.setImageResource(viewModel.getPauseIcon())

        viewModel.observeCommands(
            viewLifecycleOwner,
            this
        )

        observeState()
    }

    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            binding.pageTitle.setTextIfDistinct(Localization.ReadingPause.page(state.currentLanguage))
            binding.wordsTitle.setTextIfDistinct(Localization.ReadingPause.learnedWords(state.currentLanguage))
            binding.collectiblesTitle.setTextIfDistinct(Localization.ReadingPause.collectibles(state.currentLanguage))
            binding.pageValue.text = "${state.page}/${state.pageCount}"
            // Counts the book's unique words that also appear in the score. For example, unique
            // {a, b, c} and score words [b, c, d] give "2/3".
            binding.wordsValue.text =
                "${state.uniqueWords?.intersect(state.score?.words ?: emptyList())?.size}/${state.uniqueWords?.size}"
            // Only tags that begin with the page number followed by a dot count for this page. For
            // page 3, the tags {"3.1", "3.2", "13.1", "30.1"} yield 2, because "13.1" and "30.1"
            // do not start with "3.".
            val collectiblesPerCurrentPage =
                getCollectiblesTagsWithPrefix(state.score?.collectibles ?: emptySet(), "${state.page}.")
            binding.collectiblesValue.text = "${collectiblesPerCurrentPage.size}/${state.collectiblesCount}"

            // OFF reuses the sound-only icon and shows musicButtonDisabled on top of it. Both
            // buttons call the same click handler, so toggling works from either.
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

    /**
     * Linear scan that keeps the tags in the set's iteration order. An empty set or an unmatched
     * prefix returns an empty list.
     */
    fun getCollectiblesTagsWithPrefix(tags: Set<String>, prefix: String): List<String> {
        val collectiblesTagsWithPrefix = mutableListOf<String>()

        tags.forEach { value ->
            if (value.startsWith(prefix)) {
                collectiblesTagsWithPrefix.add(value)
            }
        }
        return collectiblesTagsWithPrefix
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()
        // The callback is registered with this fragment as lifecycle owner, so it is removed when
        // the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The view model is notified before the exit animation starts. If an animation is
                // already running, startDialogOutAnimation returns at once and navigateToContinue
                // is not reached for that press.
                viewModel.onSystemBackPressed()
                startDialogOutAnimation(
                    onEndEvent = {
                        viewModel.navigateToContinue()
                    }
                )
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Attached only when the entry chain finishes, so taps do nothing until the buttons have fully
     * appeared.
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

        binding.musicButtonDisabled.setOnClickListener {
            viewModel.onMusicButtonClicked()
        }

        binding.tutorialButton.setOnClickListener {
            viewModel.onTutorialButtonClicked()
        }
    }

    /**
     * Listeners are replaced with empty lambdas rather than removed. The views stay clickable but
     * ignore taps while an animation runs.
     */
    fun disableClickEvent() {
        binding.pageSelectionButton.setOnClickListener {}

        binding.refreshButton.setOnClickListener {}

        binding.closeButton.setOnClickListener {}

        binding.musicButton.setOnClickListener {}

        binding.musicButtonDisabled.setOnClickListener {}

        binding.tutorialButton.setOnClickListener {}
    }

    /**
     * First step of the entry chain: a 300 ms fade-in of the background helper. Its onStart marks
     * an animation as running and mutes the buttons. Its onEnd turns on monochrome mode and starts
     * the dialog animation.
     */
    private fun startBackgroundInAnimation() {
        if (animationOnProgress) return

        val backgroundInAnimator = getSimpleFloatAnimator(
            alphaViewList = listOf(binding.backgroundHelperImageView),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                viewModel.enableMonochromeMode()
                startDialogInAnimation()
            },
            duration = 30 * 10,
            values = floatArrayOf(0f, 1f)
        )
        backgroundInAnimator.start()
    }

    /**
     * Second step, 100 ms. The container fades in and resizes; the close and tutorial buttons only
     * fade.
     */
    private fun startDialogInAnimation() {
        val dialogInAnimator = getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.container,
                binding.closeButton,
                binding.tutorialButton
            ),
            resizeViewList = listOf(binding.container),
            onEnd = {
                startButtonsInAnimation()
            },
            duration = 10 * 10,
            values = floatArrayOf(0f, 1f)
        )
        dialogInAnimator.start()
    }

    /**
     * Last entry step, 300 ms. The value list climbs 0 → 1, overshoots to 1.3, dips back, rises to
     * 1.1 and settles at 1. onEnd clears the flag and attaches the real click listeners.
     */
    private fun startButtonsInAnimation() {
        val buttonsInAnimator = getSimpleFloatAnimator(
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
            duration = 30 * 10,
            values = floatArrayOf(
                0f,
                0.4f,
                0.8f,
                1f,
                1f,
                1.3f,
                1f,
                1.1f,
                1f
            )
        )
        buttonsInAnimator.start()
    }

    /**
     * Exit chain, refused while another chain runs. The dialog views go from 1 to 0 over 100 ms,
     * then the background fade-out runs, and onEndEvent fires only after both finish.
     */
    fun startDialogOutAnimation(onEndEvent: () -> Unit) {
        if (animationOnProgress) return

        val dialogOutAnimator = getSimpleFloatAnimator(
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
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                startBackgroundOutAnimation(onEndEvent = onEndEvent)
            },
            duration = 10 * 10,
            values = floatArrayOf(1f, 0f)
        )
        dialogOutAnimator.start()
    }

    /**
     * Monochrome mode is switched off as the 300 ms background fade starts, so colour returns
     * while the overlay fades. The caller's onEndEvent runs last.
     */
    private fun startBackgroundOutAnimation(onEndEvent: () -> Unit) {
        val backgroundOutAnimator = getSimpleFloatAnimator(
            alphaViewList = listOf(binding.backgroundHelperImageView),
            onStart = {
                viewModel.disableMonochromeMode()
            },
            onEnd = {
                onEndEvent()
            },
            duration = 30 * 10,
            values = floatArrayOf(1f, 0f)
        )
        backgroundOutAnimator.start()
    }

    /**
     * Only alpha is changed. The views stay laid out and receive touches, so their inertness
     * relies on disableClickEvent, which runs as the background animation starts.
     */
    private fun hideContent() {
        binding.container.alpha = 0f
        binding.musicButton.alpha = 0f
        binding.pageSelectionButton.alpha = 0f
        binding.refreshButton.alpha = 0f
        binding.closeButton.alpha = 0f
        binding.musicButtonDisabled.alpha = 0f
        binding.tutorialButton.alpha = 0f
    }

    companion object {
        private const val ARG_PAGE = "page"
        private const val ARG_PAGE_COUNT = "page_count"
        private const val ARG_UNIQUE_WORDS = "unique_words"
        private const val ARG_COLLECTIBLES_COUNT = "collectibles_count"
        private const val ARG_BOOK_ID = "book_id"
        private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"

        /**
         * page and pageCount default to 0. The word set is copied into an ArrayList because the
         * Bundle stores string lists, and initUI turns it back into a List.
         */
        fun newInstance(
            page: Int = 0,
            pageCount: Int = 0,
            uniqueWords: Set<String>,
            collectiblesCount: Int,
            bookId: String,
            bookLanguageName: String
        ) = ReadingPauseFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PAGE, page)
                putInt(ARG_PAGE_COUNT, pageCount)
                putStringArrayList(ARG_UNIQUE_WORDS, ArrayList(uniqueWords))
                putInt(ARG_COLLECTIBLES_COUNT, collectiblesCount)
                putString(ARG_BOOK_ID, bookId)
                putString(ARG_BOOK_LANGUAGE_NAME, bookLanguageName)
            }
        }
    }
}
