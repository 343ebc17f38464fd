/*
 * Shows one book page at a time and can read its dialogs aloud. Each state with a new currentPage
 * clears the content container and rebuilds it: a scaled background comes first, then the layers
 * after a layout pass, then dialogs one by one from getNextContentState. While a dialog is
 * narrated, highlightRunnable polls the player every 50 ms and colours each word whose start time
 * has passed. When the dialog ends, finishDialog adds a repeat button and either chains a related
 * dialog or schedules the next step. renderedPage, the view checks and navigationOnProgress make
 * posted or delayed work that outlives its page do nothing.
 */
package com.t.book.features.reading.reading.presentation

import android.graphics.Bitmap
import android.graphics.Point
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.google.android.material.color.MaterialColors
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.base.widget.TextViewOutline
import com.t.book.core.presentation.model.ContentState
import com.t.book.core.presentation.model.layer.Layer
import com.t.book.core.presentation.model.layer.animationMapper
import com.t.book.core.presentation.utils.analytics.Logger
import com.t.book.core.presentation.utils.createRepeatImageView
import com.t.book.core.presentation.utils.createTextView
import com.t.book.core.presentation.utils.createTextViewParams
import com.t.book.core.presentation.utils.getBitmapFromDownloadedAssets
import com.t.book.core.presentation.utils.getBookInfo
import com.t.book.core.presentation.utils.getFullTextFromContent
import com.t.book.core.presentation.utils.getImageSizeByPath
import com.t.book.core.presentation.utils.getImagesInfo
import com.t.book.core.presentation.utils.getItemsInfo
import com.t.book.core.presentation.utils.getItemsWordInfo
import com.t.book.core.presentation.utils.getPageContent
import com.t.book.core.presentation.utils.getScreenHeight
import com.t.book.core.presentation.utils.getScreenWidth
import com.t.book.core.presentation.utils.isContainsOnlySpecialCharacters
import com.t.book.core.presentation.utils.prepareBackgroundImageViewParams
import com.t.book.core.presentation.utils.prepareLayerInfoImageViewParams
import com.t.book.core.presentation.utils.preparePopInAnimationWithAction
import com.t.book.core.presentation.utils.preparePopOutAnimationWithAction
import com.t.book.core.presentation.utils.prepareRepeatImageViewParams
import com.t.book.core.presentation.utils.prepareRepeatInAnimation
import com.t.book.core.presentation.utils.prepareRepeatOutAnimation
import com.t.book.core.presentation.utils.releaseMediaPlayer
import com.t.book.core.presentation.utils.wordtouch.charLocation
import com.t.book.features.reading.R
import com.t.book.features.reading.databinding.FragmentReadingBinding
import com.t.book.features.reading.reading.domain.ReadingEvents
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException

/**
 * The reading screen: draws one page (background, layers, dialog texts), narrates its dialogs
 * when audio is on, and steps through the book.
 */
@AndroidEntryPoint
class ReadingFragment : Hilt_ReadingFragment(R.layout.fragment_reading) {
    val TAG = "ReadingFragment"

    /**
     * Built through the Hilt factory set up in the base class.
     */
    private val viewModel: ReadingViewModel by viewModels()

    private val binding by ViewBindingDelegate(this, FragmentReadingBinding::class.java)

    /**
     * Main-thread handler for highlighting, auto-reading and word popups; onDestroyView clears all
     * of its messages at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    // The page whose views are in contentContainer; null until the first page is drawn.
    private var renderedPage: Int? = null

    /**
     * The page's background view, against which text is sized and placed; while it is null,
     * showDialog draws nothing and Next moves on instead of showing a dialog.
     */
    private var background: ImageView? = null

    /**
     * Players for the dialog narration, its sound effect and a tapped item's word; each is null
     * when not playing, and stopNarration releases the first two.
     */
    private var dialogMediaPlayer: MediaPlayer? = null
    private var effectMediaPlayer: MediaPlayer? = null
    private var wordMediaPlayer: MediaPlayer? = null

    // The narrated dialog, its text view and the index of the next word to highlight.
    private var narratedContentState: ContentState? = null
    private var narratedTextView: TextView? = null
    /**
     * Index in content.times of the first word not yet coloured; it moves forward while
     * highlighting and is saved by pauseNarration.
     */
    private var narratedWordIndex = 0
    /**
     * Whether the current narration may go on by itself when it ends; a resumed narration keeps
     * the same mode.
     */
    private var isNarrationWithAutoRead = false

    // The pending step to the next dialog or page once a dialog read on its own has ended.
    private var autoReadRunnable: Runnable? = null

    // The first-run tutorial is open over the page, whose first line waits for it to close.
    private var isFirstLineAfterTutorial = false

    /**
     * Reposts itself every HIGHLIGHT_PERIOD_MILLIS until stopNarration removes it.
     */
    private val highlightRunnable = object : Runnable {
        override fun run() {
            highlightListenedWords()
            handler.postDelayed(this, HIGHLIGHT_PERIOD_MILLIS)
        }
    }

    /**
     * The page argument, book id and language from newInstance feed the view model, which then
     * receives the book's image, text, item and word data read from the downloaded files for that
     * book and language.
     */
    override fun initUI() {
        super.initUI()
        // Must come first: the loading timer copies the prepared page into the current page.
        viewModel.setPreparedData(
            arguments?.getInt(ARG_PAGE), arguments?.getString(ARG_BOOK_ID), arguments?.getString(
                ARG_BOOK_LANGUAGE_NAME)
        )
        val bookName = viewModel.getBookName()
        val bookLanguage = viewModel.getBookLanguage()
        viewModel.prepareBook(
            imagesInfo = getImagesInfo(requireContext(), bookName),
            pagesContentList = getPageContent(requireContext(), bookLanguage, bookName),
            itemsInfo = getItemsInfo(requireContext(), bookName),
            itemsWordInfo = getItemsWordInfo(requireContext(), bookName, bookLanguage),
            lastPage = getBookInfo(requireContext(), bookName).finalPage
        )
        viewModel.configureIsAutoReadEnabledOnStart()
        viewModel.startBackgroundMusic()
        viewModel.observeCommands(viewLifecycleOwner, this)
        changeGuidelineWithCameraInset()
        prepareClickEvents()
        observeState()
    }

    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            if (state.isInitialLoadingProcess) {
                binding.loadingScreen.visibility = View.VISIBLE
            } else if (binding.loadingScreen.visibility == View.VISIBLE && binding.loadingScreen.alpha == 1f) {
                getSimpleFloatAnimator(
                    revertedAlphaViewList = listOf(binding.loadingScreen),
                    onEnd = { binding.loadingScreen.visibility = View.GONE },
                    duration = 300L,
                    values = floatArrayOf(0f, 1f)
                ).start()
            }

            // All three page buttons are hidden while they are delayed or hidden, but they stay in
            // the layout as INVISIBLE.
            val isButtonsHidden = state.isButtonsDelayed || state.isButtonsHided
            binding.next.visibility = if (isButtonsHidden) View.INVISIBLE else View.VISIBLE
            binding.pause.visibility = if (isButtonsHidden) View.INVISIBLE else View.VISIBLE
            // Previous is also hidden on page 1 and below, since there is nothing before it.
            binding.previous.visibility =
                if (isButtonsHidden || state.currentPage <= 1) View.INVISIBLE else View.VISIBLE
            binding.subscription.visibility = if (viewModel.getIsFullVersion()) View.GONE else View.VISIBLE

            // renderedPage is set before the post, so a second state for the same page, for
            // example two emissions for page 3, finds 3 already recorded and queues no second
            // render.
            if (!state.isInitialLoadingProcess && state.currentPage != renderedPage) {
                renderedPage = state.currentPage
                // Posted so the container has its size before the page is laid out on it.
                binding.contentContainer.post { renderPage(state.currentPage) }
            }
        }
    }

    private fun renderPage(page: Int) {
        Logger.d(TAG, "renderPage $page")
        // Releasing the old players first means the old dialog's completion listener cannot finish
        // onto the new page.
        stopNarration()
        // A removed view is drawn on until its animation ends, and the layers' never do.
        binding.contentContainer.children.forEach { it.clearAnimation() }
        binding.contentContainer.removeAllViews()
        background = null
        // The ids stored for the old page's text and repeat views are cleared because those views
        // were just removed.
        viewModel.clearViewIdsOnContentState()

        // The progress bar is updated only once the page count is known.
        val pagesCount = viewModel.state().value?.pagesCount ?: 0
        if (pagesCount != 0) binding.progressBar.prepareProgress(page, pagesCount)

        viewModel.getPagesContentList(page)?.let { viewModel.prepareContentState(it) }
        viewModel.setListenedWordIndexToZeroIfDialogFirstStart(page)
        viewModel.setEndStatusForScrollingProcessIfNeeded()

        // A page without image info stays empty: no background, layers or dialogs.
        val imagesInfo = viewModel.getImagesInfoInfo(page) ?: return
        val screenWidth = requireActivity().getScreenWidth()
        val screenHeight = requireActivity().getScreenHeight()
        val imagesPath = "${requireContext().filesDir}${File.separator}" +
                "resources${File.separator}${viewModel.getBookName()}/assets/images/${imagesInfo.path}"
        val backgroundPath = "$imagesPath/${imagesInfo.bgFile}"
        // As on the book end screen: a screen at least twice as wide as tall fits the height,
        // any other screen fits the width.
        val isFitHeight = screenHeight / screenWidth.toDouble() <= 0.5
        // For example, a 2400 × 1080 screen gives 1080 / 2400 = 0.45, so it fits the height; with
        // a 1536-pixel-tall background, coef = 1080 / 1536 ≈ 0.70. The same coef scales every
        // layer, so layers keep their place on the background.
        val coef = if (isFitHeight) {
            screenHeight.toDouble() / backgroundPath.getImageSizeByPath().height
        } else {
            screenWidth.toDouble() / backgroundPath.getImageSizeByPath().width
        }
        // The bitmap is loaded already scaled by coef, and its size drives the background's layout
        // params.
        val backgroundBitmap = getBitmapFromDownloadedAssets(backgroundPath, coef)
        val backgroundImageView = ImageView(requireContext())
        backgroundImageView.id = View.generateViewId()
        backgroundImageView.setImageBitmap(backgroundBitmap)
        binding.contentContainer.addView(
            backgroundImageView,
            prepareBackgroundImageViewParams(
                backgroundBitmap,
                if (isFitHeight) null else screenWidth,
                if (isFitHeight) screenHeight else null
            )
        )
        background = backgroundImageView

        // Layers are placed against the laid-out background, so they wait for its size.
        binding.contentContainer.post {
            // Skipped if the view was destroyed or another page was rendered while this was
            // waiting.
            if (view == null || renderedPage != page) return@post
            addLayers(viewModel.getLayers(page), imagesPath, coef, backgroundBitmap, backgroundImageView)
            // On first run, the tutorial opens instead, and updateNavigationProgressToFalse starts
            // the first line once it closes.
            if (!viewModel.isTutorialShown()) {
                isFirstLineAfterTutorial = true
                viewModel.navigateToBookTutorial()
            } else {
                showFirstLineIfNarrated()
            }
        }
    }

    private fun showFirstLineIfNarrated() {
        // Without audio, no dialog is shown here; the first one waits for a Next tap.
        if (viewModel.getIsAudioReadEnabled()) viewModel.getNextContentState()?.let { showDialog(it) }
    }

    private fun addLayers(
        layers: List<Layer>,
        imagesPath: String,
        coef: Double,
        backgroundBitmap: Bitmap,
        backgroundImageView: ImageView
    ) {
        // Layers are added in list order after the background, so later layers are drawn over
        // earlier ones.
        for (item: Layer in layers) {
            val layer = ImageView(requireContext())
            layer.id = View.generateViewId()
            layer.tag = item.tag
            val layerBitmap = getBitmapFromDownloadedAssets("$imagesPath/${item.file}", coef)
            layer.setImageBitmap(layerBitmap)
            item.animation?.animationMapper()?.let { layer.startAnimation(it) }
            // Only tagged layers respond to taps.
            item.tag?.let { tag -> layer.setOnClickListener { onLayerClicked(tag, layer) } }
            binding.contentContainer.addView(
                layer,
                prepareLayerInfoImageViewParams(
                    layerBitmap,
                    item,
                    backgroundBitmap,
                    backgroundImageView,
                    binding.contentContainer
                )
            )
        }
    }

    /**
     * Puts the dialog's text on the page. With audio on it is narrated, otherwise it gets its
     * repeat button at once.
     */
    private fun showDialog(contentState: ContentState) {
        val content = contentState.content ?: return
        val backgroundImageView = background ?: return
        val textView = createTextView(
            backgroundImageView.width,
            content,
            { wordClickItem -> onWordClicked(wordClickItem.word) },
            requireContext()
        )
        binding.contentContainer.addView(
            textView,
            createTextViewParams(
                backgroundImageView.width,
                content,
                backgroundImageView.height,
                binding.contentContainer
            )
        )
        // The text view's id is stored with the dialog so that Next, repeat and resume can find
        // the view again by id.
        viewModel.setTextViewIdForContent(textView.id, content)
        if (viewModel.getIsAudioReadEnabled()) {
            startNarration(contentState, textView, 0, true)
        } else {
            // Posted so the text is laid out before finishDialog reads the position of its last
            // character.
            textView.post { finishDialog(contentState, textView, false) }
        }
    }

    private fun startNarration(contentState: ContentState, textView: TextView, fromWordIndex: Int, isWithAutoRead: Boolean) {
        val content = contentState.content ?: return
        stopNarration()
        narratedContentState = contentState
        narratedTextView = textView
        narratedWordIndex = fromWordIndex
        isNarrationWithAutoRead = isWithAutoRead
        // The sound effect plays only when a dialog starts from its first word and music or sound
        // is not OFF, so a resumed narration does not replay it.
        if (viewModel.getMusicSoundState() != MusicSoundState.OFF && fromWordIndex == 0) {
            content.fx?.let { effectMediaPlayer = startMediaPlayer(prepareDialogFilePath(contentState, it), 0) }
        }
        // times holds each word's start in seconds; resuming at word 3 with times[3] = 1.25 seeks
        // to 1250 ms, and an index past the end plays from 0.
        val offsetMillis = content.times.getOrNull(fromWordIndex)?.let { (it * 1000).toInt() } ?: 0
        dialogMediaPlayer = startMediaPlayer(prepareDialogFilePath(contentState, content.file), offsetMillis)
        val mediaPlayer = dialogMediaPlayer
        // If the audio cannot be played, the dialog is finished at once, so reading goes on
        // without sound.
        if (mediaPlayer == null) {
            finishDialog(contentState, textView, isWithAutoRead)
            return
        }
        mediaPlayer.setOnCompletionListener {
            // Moving the index to the end makes the final highlight colour every word before the
            // player is released.
            narratedWordIndex = content.times.size
            highlightListenedWords()
            stopNarration()
            finishDialog(contentState, textView, isWithAutoRead)
        }
        handler.post(highlightRunnable)
    }

    /**
     * Colours every word whose start time has passed and stores how many were listened to.
     */
    private fun highlightListenedWords() {
        val contentState = narratedContentState ?: return
        val textView = narratedTextView ?: return
        val content = contentState.content ?: return
        // currentPosition throws IllegalStateException when the player is in a state that cannot
        // report it; that tick is then skipped.
        val positionMillis = try {
            dialogMediaPlayer?.currentPosition ?: return
        } catch (e: IllegalStateException) {
            return
        }
        // Counting starts from the saved index, because earlier words have already passed.
        var listenedCount = narratedWordIndex
        // For example, with times [0.0, 0.4, 0.9], 500 ms played and the index at 1: 400 ≤ 500
        // raises the count to 2, and 900 > 500 stops it, so two words are coloured.
        while (listenedCount < content.times.size &&
            content.times[listenedCount] * 1000 <= positionMillis
        ) listenedCount++
        if (listenedCount == 0 || (listenedCount == narratedWordIndex && dialogMediaPlayer?.isPlaying != false)) return
        narratedWordIndex = listenedCount
        // The text is rebuilt from plain characters each time, so old spans are dropped and the
        // first listenedCount words are coloured again.
        val text = SpannableString(textView.text.toString())
        // The n-th entry of content.times is paired with the n-th word range found in the shown
        // text.
        getWordRanges(text.toString()).take(listenedCount).forEach { range ->
            text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), com.t.book.core.theme.R.color.reading_listened_word)),
                range.first,
                range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.setText(text, TextView.BufferType.SPANNABLE)
        viewModel.saveListenedWordsCount(contentState, listenedCount)
    }

    /**
     * Character ranges of the narrated words in the shown text; punctuation-only tokens are no
     * words.
     */
    private fun getWordRanges(text: String): List<IntRange> {
        // Tokens are split on whitespace, so punctuation attached to a word stays inside that
        // word's range.
        return Regex("\\S+").findAll(text)
            .filter { !it.value.isContainsOnlySpecialCharacters() }
            .map { it.range }
            .toList()
    }

    /**
     * Ends a shown dialog: adds its repeat button and, when reading on its own, goes on to the
     * next dialog or page.
     */
    private fun finishDialog(contentState: ContentState, textView: TextView, isWithAutoRead: Boolean) {
        val content = contentState.content ?: return
        // Skipped when the view is gone or the text view was removed by a later page render before
        // this ran.
        if (view == null || textView.parent == null) return
        // The repeat button goes after the last character; when no location is found, it goes at
        // the text view's right edge, at the top.
        val point = textView.charLocation(textView.text.length) ?: Point(textView.width, 0)
        val repeatImageView = createRepeatImageView({ onRepeatButtonClicked(contentState) }, requireContext())
        binding.contentContainer.addView(
            repeatImageView,
            prepareRepeatImageViewParams(requireContext(), point, textView)
        )
        repeatImageView.startAnimation(prepareRepeatInAnimation(requireContext()))
        viewModel.setRepeatImageViewIdForContent(repeatImageView.id, content)

        val nextContentState = viewModel.getNextContentState()
        // A dialog marked as related to the previous one follows at once, whether or not
        // auto-reading is on.
        if (nextContentState?.content?.isPrevRelated == true) {
            showDialog(nextContentState)
        } else if (isWithAutoRead && viewModel.getIsAudioReadEnabled() && viewModel.getIsAutoReadEnabled()) {
            autoReadRunnable = Runnable {
                // These checks run when the delay ends, so a page change, a navigation or a
                // destroyed view during the wait cancels the step.
                if (view == null || navigationOnProgress || renderedPage != viewModel.getCurrentPage()) return@Runnable
                viewModel.updateLastDialogInteractionMillis()
                // A null next dialog means the page is done, so the book moves forward.
                if (nextContentState != null) showDialog(nextContentState) else navigateForward()
            }.also { handler.postDelayed(it, viewModel.getInteractionDelayMillis()) }
        }
    }

    private fun onRepeatButtonClicked(contentState: ContentState) {
        val content = contentState.content ?: return
        // Repeat is ignored while navigating or while another dialog is still unfinished.
        if (navigationOnProgress || viewModel.getUnfinishedContent() != null) return
        // The dialog is looked up again to get its current view ids.
        val currentContentState = viewModel.getContentStateByContent(content) ?: return
        val textView = currentContentState.textViewId?.let { binding.contentContainer.findViewById<TextView>(it) } ?: return
        viewModel.sendRepeatButtonEvent(getFullTextFromContent(content.texts))
        currentContentState.repeatImageViewId?.let { id ->
            binding.contentContainer.findViewById<View>(id)?.let { repeatImageView ->
                repeatImageView.setOnClickListener { }
                repeatImageView.startAnimation(prepareRepeatOutAnimation(requireContext()) {
                    // Removal is posted so that it runs after the animation's end callback has
                    // returned.
                    binding.contentContainer.post { binding.contentContainer.removeView(repeatImageView) }
                })
            }
        }
        viewModel.clearRepeatImageViewIdForContent(content)
        // Resets the text to plain characters so that the replay colours the words from the start.
        textView.setText(textView.text.toString(), TextView.BufferType.SPANNABLE)
        // A repeat starts from the first word and does not advance the book on its own when it
        // ends.
        startNarration(currentContentState, textView, 0, false)
    }

    private fun onWordClicked(word: String) {
        viewModel.saveClickedItemWord(word)
        viewModel.logCrmEvent(ReadingEvents.Word(word, "${viewModel.getCurrentPage()}"))
    }

    private fun onLayerClicked(tag: String, layer: View) {
        val itemInfo = viewModel.getItemInfo(tag) ?: return
        viewModel.logCrmEvent(ReadingEvents.Image(tag, "${viewModel.getCurrentPage()}"))
        // An item is saved as a collectible only if it has an image and is not already saved; a
        // null answer counts as not saved.
        if (itemInfo.image != null && viewModel.isCollectiblesAlreadySaved(tag) != true) {
            viewModel.saveSelectedCollectibles(tag)
        }
        val itemWordInfo = viewModel.getItemWordInfo(itemInfo.id) ?: return
        viewModel.saveClickedItemWord(itemWordInfo.text)
        showItemWord(itemWordInfo.text, layer)
        // An empty file name means the word has no sound.
        if (itemWordInfo.file != "") {
            // The previous word sound is released so that only one plays at a time.
            wordMediaPlayer?.releaseMediaPlayer()
            wordMediaPlayer = startMediaPlayer(
                "${requireContext().filesDir}${File.separator}resources${File.separator}" +
                        "${viewModel.getBookName()}/${viewModel.getBookLanguage()}/words/${itemWordInfo.file}",
                0
            )
        }
    }

    /**
     * Pops the item's word up over the tapped picture, then lets it pop out again.
     */
    private fun showItemWord(text: String, layer: View) {
        val wordView = TextViewOutline(requireContext())
        wordView.id = View.generateViewId()
        wordView.text = text
        wordView.textSize = 24f
        wordView.setTextColor(MaterialColors.getColor(layer, com.t.book.core.theme.R.attr.baseAppColor))
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(layer.left, layer.top, 0, 0) }
        binding.contentContainer.addView(wordView, params)
        // The word pops in, stays for WORD_POPUP_MILLIS (1000 ms), pops out, is hidden and is then
        // removed.
        wordView.startAnimation(preparePopInAnimationWithAction(requireContext(), onAnimationEnd = {
            handler.postDelayed({
                wordView.startAnimation(preparePopOutAnimationWithAction(requireContext(), onAnimationEnd = {
                    wordView.visibility = View.GONE
                    binding.contentContainer.post { binding.contentContainer.removeView(wordView) }
                }))
            }, WORD_POPUP_MILLIS)
        }))
    }

    private fun prepareClickEvents() {
        binding.next.setOnClickListener { onNextButtonClicked() }
        binding.previous.setOnClickListener { onPreviousButtonClicked() }
        binding.pause.setOnClickListener { onPauseButtonClicked() }
        binding.subscription.setOnClickListener {
            viewModel.startClickSound()
            viewModel.logCrmEvent(ReadingEvents.Buttons(ReadingEvents.Buttons.ButtonType.SUBSCRIPTION))
            viewModel.navigateToPaywallScreen(true)
        }
    }

    /**
     * With no state yet, the buttons count as delayed, so taps are ignored until the first state
     * arrives.
     */
    private fun isButtonsDelayed() = viewModel.state().value?.isButtonsDelayed ?: true

    private fun onNextButtonClicked() {
        if (isButtonsDelayed() || navigationOnProgress || !viewModel.isNexButtonClickable()) return
        viewModel.updateLastDialogInteractionMillis()
        // A pending auto-read step is cancelled so that it cannot advance the book a second time.
        autoReadRunnable?.let { handler.removeCallbacks(it) }
        viewModel.startClickSound()
        viewModel.sendNextButtonEvent()
        viewModel.onParentNextButtonClicked()

        // During narration, the first Next tap only completes the current dialog; a second tap
        // moves on.
        val unfinishedContentState = viewModel.getUnfinishedContent()
        val unfinishedTextView = unfinishedContentState?.textViewId?.let {
            binding.contentContainer.findViewById<TextView>(it)
        }
        if (unfinishedContentState != null && unfinishedTextView != null) {
            // The narrated dialog is cut short and shown as finished.
            stopNarration()
            finishDialog(unfinishedContentState, unfinishedTextView, false)
            return
        }
        val nextContentState = viewModel.getNextContentState()
        // With no background drawn, there is nowhere to place text, so Next leaves the page
        // instead.
        if (nextContentState != null && background != null) {
            showDialog(nextContentState)
        } else {
            navigateForward()
        }
    }

    /**
     * Opens the next page, or the paywall past the free pages while the book is not bought. The
     * paywall opens directly the first time and behind the parent check afterwards.
     */
    private fun navigateForward() {
        // For example, with 5 allowed pages, page 5 gives 5 + 1 > 5, so a book that is not the
        // full version opens the paywall instead of page 6.
        if (viewModel.getCurrentPage() + 1 > viewModel.getAllowedPages() && !viewModel.getIsFullVersion()) {
            if (!viewModel.isReadingPaywallShown()) {
                viewModel.setIsReadingPaywallShown()
                viewModel.navigateToPaywallScreen()
            } else {
                viewModel.navigateToPaywallScreen(true)
            }
            return
        }
        stopNarration()
        viewModel.navigateToNextPage()
    }

    private fun onPreviousButtonClicked() {
        if (isButtonsDelayed() || navigationOnProgress) return
        viewModel.startClickSound()
        viewModel.sendBackButtonEvent()
        viewModel.onPreviousPageButtonClicked()
    }

    private fun onPauseButtonClicked() {
        if (isButtonsDelayed() || navigationOnProgress) return
        viewModel.startClickSound()
        viewModel.sendPauseButtonEvent()
        pauseNarration()
        // Set before the dialog opens, so taps and back are blocked until
        // updateNavigationProgressToFalse clears the flag.
        navigationOnProgress = true
        viewModel.navigateToPauseDialog()
    }

    /**
     * Stops the narration and remembers the word it stopped at, to go on from there later.
     */
    private fun pauseNarration() {
        // Only a dialog that is still unfinished is saved and stopped; with nothing to resume,
        // narration is left as it is.
        if (narratedContentState == null || viewModel.getUnfinishedContent() == null) return
        viewModel.setLastIndexForPause(narratedWordIndex)
        stopNarration()
    }

    private fun resumeNarrationIfPaused() {
        // Null when no pause was stored, and it is cleared before resuming so that the pause is
        // used only once.
        val wordIndex = viewModel.getLastIndexForPause() ?: return
        viewModel.clearLastIndexForPause()
        val contentState = viewModel.getUnfinishedContent() ?: return
        val textView = contentState.textViewId?.let { binding.contentContainer.findViewById<TextView>(it) } ?: return
        // Resumes at the saved word with the auto-read mode that the paused narration had.
        startNarration(contentState, textView, wordIndex, isNarrationWithAutoRead)
    }

    /**
     * narratedWordIndex and the word player are kept, so an index saved by pauseNarration and a
     * tapped word's sound are not affected.
     */
    private fun stopNarration() {
        handler.removeCallbacks(highlightRunnable)
        dialogMediaPlayer?.releaseMediaPlayer()
        dialogMediaPlayer = null
        effectMediaPlayer?.releaseMediaPlayer()
        effectMediaPlayer = null
        narratedContentState = null
        narratedTextView = null
    }

    private fun prepareDialogFilePath(contentState: ContentState, file: String): String {
        return "${requireContext().filesDir}${File.separator}resources${File.separator}" +
                "${viewModel.getBookName()}/${viewModel.getBookLanguage()}/${contentState.dialogsPath}/$file"
    }

    /**
     * Null when the file cannot be played, so the page goes on without sound.
     */
    private fun startMediaPlayer(filePath: String, offsetMillis: Int): MediaPlayer? {
        // prepare loads the file synchronously before start; only IOException is caught here.
        val mediaPlayer = MediaPlayer()
        return try {
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.prepare()
            // A zero offset skips the seek, so a dialog that starts from its beginning plays from
            // position 0.
            if (offsetMillis != 0) mediaPlayer.seekTo(offsetMillis)
            mediaPlayer.start()
            mediaPlayer
        } catch (e: IOException) {
            Logger.e(TAG, "startMediaPlayer $filePath ${e.message}")
            mediaPlayer.release()
            null
        }
    }

    private fun changeGuidelineWithCameraInset() {
        // displayCutout needs API 28. Below that, the guideline stays as laid out.
        if (Build.VERSION.SDK_INT >= 28) {
            val params = binding.guideline.layoutParams as ConstraintLayout.LayoutParams
            // For example, with a 2400-pixel width and guidePercent 0.03, the guideline sits at 72
            // px; a left cutout inset of 110 px moves it to 110 / 2400 ≈ 0.046.
            val currentGuidelineXPosition = (requireActivity().getScreenWidth() * params.guidePercent).toInt()
            val left = requireActivity().window
                ?.decorView
                ?.rootWindowInsets
                ?.displayCutout
                ?.safeInsetLeft
            if (left != null && left > currentGuidelineXPosition) {
                params.guidePercent = left.toFloat() / requireActivity().getScreenWidth()
                binding.guideline.layoutParams = params
            }
        }
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back is ignored while navigating or during the initial loading.
                if (navigationOnProgress || viewModel.getIsInitialLoadingProcess()) return
                viewModel.onSystemBackPressed()
                stopNarration()
                viewModel.onBackPressed()
            }
        }
        // Tied to the fragment's lifecycle, so the callback is removed along with it.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()
        // The book timing job runs only while the reader is resumed, and onPause cancels it.
        viewModel.startBookTimingJob()
        viewModel.prepareUpdateSubscriptionStatusListener()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelBookTimingJob()
        viewModel.removeUpdateSubscriptionStatusListener()
        // Leaving the screen keeps the word that narration stopped at, so it can go on from there
        // later.
        pauseNarration()
        // Only leaving the app pauses the book, not the screen that replaces the reader nor a turn.
        if (!isRemoving && !requireActivity().isChangingConfigurations) viewModel.navigateToPauseDialogIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every pending highlight, auto-read step and word popup together.
        handler.removeCallbacksAndMessages(null)
        stopNarration()
        wordMediaPlayer?.releaseMediaPlayer()
        wordMediaPlayer = null
        // Cleared so that the next view draws the current page on its first state.
        renderedPage = null
        background = null
    }

    /**
     * Called when the pause screen or the tutorial closes: taps work again and a paused narration
     * goes on, or the first line starts after the first-run tutorial.
     */
    override fun updateNavigationProgressToFalse() {
        super.updateNavigationProgressToFalse()
        // The flag is cleared after use so that later closes of the pause screen do not restart
        // the first line.
        if (isFirstLineAfterTutorial) showFirstLineIfNarrated()
        isFirstLineAfterTutorial = false
        resumeNarrationIfPaused()
    }

    fun onPauseDialogRefresh() {
        stopNarration()
        viewModel.onPauseDialogRefresh()
        // renderedPage is set before the post so that the state observer does not render the same
        // page a second time.
        renderedPage = viewModel.getCurrentPage()
        binding.contentContainer.post { renderPage(viewModel.getCurrentPage()) }
    }

    fun onPauseDialogPageSelection() {
        // Navigation to page selection runs 300 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                viewModel.onBackPressed()
            },
            300
        )
    }

    fun setScreenMonochromeEnabled() {
        binding.root.setMonochromeModeEnabled(true)
    }

    fun setScreenMonochromeDisabled() {
        binding.root.setMonochromeModeEnabled(false)
    }

    fun updateSubscriptionButtonVisibility() {
        // Each emitted state makes observeState set the subscription button from getIsFullVersion
        // again.
        viewModel.triggerState()
    }

    companion object {
        private const val ARG_PAGE = "page"
        private const val ARG_BOOK_ID = "book_id"
        private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"

        /**
         * 50 ms gives up to 20 highlight checks a second.
         */
        private const val HIGHLIGHT_PERIOD_MILLIS = 50L
        private const val WORD_POPUP_MILLIS = 1000L

        /**
         * The arguments are read back in initUI; a missing key reaches setPreparedData as null.
         */
        fun newInstance(page: Int, bookId: String, bookLanguageName: String): ReadingFragment {
            return ReadingFragment().also {
                it.arguments = Bundle().apply {
                    putInt(ARG_PAGE, page)
                    putString(ARG_BOOK_ID, bookId)
                    putString(ARG_BOOK_LANGUAGE_NAME, bookLanguageName)
                }
            }
        }
    }
}
