/*
 * Runs a book's page selection screen. Each screen shows a four-column, three-row grid of page
 * thumbnails, plus counters for time, progress, collectibles and the current page. Setup hands the
 * arguments and the story data to the view model, then waits for the first layout pass to size the
 * grid cells, build the adapter and start observing state. Each state update scrolls to the
 * current page block when the page has changed, and refreshes the counters and the voice and
 * auto-start toggles. Chained fade animations bring the content in and out, and the inherited
 * animationOnProgress and navigationOnProgress flags gate taps and the back press so that only one
 * navigation starts.
 */
package com.t.book.features.reading.readingpageselection.presentation

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.google.android.play.core.review.ReviewManagerFactory
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.base.recyclerview.applyDiffUtil
import com.t.book.core.presentation.model.info.language.PreviewsImage
import com.t.book.core.presentation.utils.formatTimeMillisToMinutesAndSeconds
import com.t.book.core.presentation.utils.getCollectibleTagsSize
import com.t.book.core.presentation.utils.getItemsInfo
import com.t.book.core.presentation.utils.getItemsWordInfo
import com.t.book.core.presentation.utils.getLanguageInfo
import com.t.book.core.presentation.utils.getPageContent
import com.t.book.core.presentation.utils.getPercentage
import com.t.book.core.presentation.utils.getScreenWidth
import com.t.book.core.presentation.utils.sumInnerMapValues
import com.t.book.core.presentation.utils.sumInnerMapValuesForTime
import com.t.book.features.reading.R
import com.t.book.features.reading.databinding.FragmentReadingPageSelectionBinding
import com.t.book.features.reading.readingpageselection.presentation.rv.PageViewHolder
import com.t.book.features.reading.readingpageselection.presentation.rv.PagesAdapter
import com.t.book.features.reading.readingpageselection.presentation.rv.PagesItemDecoration
import com.t.book.features.reading.readingpageselection.presentation.rv.PagesNoScrollHorizontalLayoutManager
import com.t.book.features.reading.readingpageselection.presentation.rv.data.EmptyPageItem
import com.t.book.features.reading.readingpageselection.presentation.rv.data.PageItem
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.random.Random
import com.t.book.core.theme.R as ThemeR

/*
4 столбца * 3 строки = 12 страниц
*/
@AndroidEntryPoint
class ReadingPageSelectionFragment : Hilt_ReadingPageSelectionFragment(R.layout.fragment_reading_page_selection) {

    /**
     * The fragment reads page counts, the current and last seen page, language info and the review
     * counters from this view model, and reports user actions to it.
     */
    private val viewModel: ReadingPageSelectionViewModel by viewModels()

    private val binding by ViewBindingDelegate(this, FragmentReadingPageSelectionBinding::class.java)

    /**
     * Null until the post block in initUI creates it, so updateRecyclerViewItems called earlier
     * builds its lists but applies nothing.
     */
    private var pagesAdapter: PagesAdapter? = null

    /**
     * Page that observeState last handled, used to skip redundant smooth scrolls; it is cleared in
     * onDestroyView so a recreated view scrolls again.
     */
    private var lastRenderedPage: Int? = null

    /**
     * Splits totalWidth into itemCount equal integer cells with itemCount-1 gaps, shrinking the
     * gap one pixel at a time from spacing until nothing is left over, and returns the cell size
     * and the gap. Example: total 1000, count 4, spacing 30: gaps of 30 and 29 leave remainders,
     * and 28 gives cells of 229, since 229*4 + 28*3 = 1000. The remainder equals (totalWidth +
     * margin) mod itemCount, so it drops by one per step and the loop ends within itemCount steps;
     * an itemCount of zero throws on division.
     */
    fun calculateElementWidth(
        totalWidth: Int,
        itemCount: Int,
        spacing: Int,
    ): Pair<Int, Int> {
        var margin = spacing
        while (true) {
            val elementWidth = (totalWidth - margin * (itemCount - 1)) / itemCount
            if ((totalWidth - margin * (itemCount - 1)) % itemCount == 0) {
                return Pair(elementWidth, margin)
            }
            margin--
        }
    }

    /**
     * The view model receives the arguments and the story data before the posted block runs, and
     * that block reads pagesCount, currentPage and languageInfo back from it.
     */
    override fun initUI() {
        super.initUI()

        // With no arguments bundle these are null; with a bundle that lacks a key, getInt and
        // getBoolean give 0 and false.
        val page = arguments?.getInt(ARG_PAGE)
        val bookId = arguments?.getString(ARG_BOOK_ID)
        val isFromEnd = arguments?.getBoolean(ARG_IS_FROM_END)
        val bookLanguageName = arguments?.getString(ARG_BOOK_LANGUAGE_NAME)

        viewModel.setPreparedBookPage(page, bookId, isFromEnd, bookLanguageName)

        // Сразу убираем избыточную насыщенность экрана
        viewModel.setBackgroundSaturation(0f)
        viewModel.startBackgroundMusic()

        // Content starts fully transparent so that startInAnimation can fade it in from alpha 0.
        hideContent()
        initData()
        changeGuidelineWithCameraInset()
        // Commands from the view model reach this fragment for the lifetime of the view.
        viewModel.observeCommands(viewLifecycleOwner, this)

        // Posting defers grid setup until after layout, when recyclerView reports its real width
        // and height instead of zero.
        binding.root.post {
            // The four columns across and three rows down must stay in step with PER_PAGE and with
            // the offsets used in generateMixedArrayList.
            val (itemWidth, horizontalMargin) = calculateElementWidth(
                totalWidth = binding.recyclerView.width,
                itemCount = 4,
                spacing = requireContext().resources.getDimension(ThemeR.dimen._14sdp).toInt(),
            )

            val (itemHeight, verticalMargin) = calculateElementWidth(
                totalWidth = binding.recyclerView.height,
                itemCount = 3,
                spacing = requireContext().resources.getDimension(ThemeR.dimen._14sdp).toInt(),
            )

            val layoutManager = PagesNoScrollHorizontalLayoutManager(
                context = requireContext(),
                itemWidth = itemWidth,
                itemHeight = itemHeight,
            )

            // Writes the measured width, the cell width and the raw spacing to the error log; the
            // two calls below compute both size pairs again only to log them.
            Log.e("@@@", "binding.recyclerView.width ${binding.recyclerView.width}")
            Log.e("@@@", "itemWidth ${itemWidth}")
            Log.e("@@@", "getDimension ${requireContext().resources.getDimension(ThemeR.dimen._14sdp).toInt()}")

            Log.e(
                "@@@ @@@", calculateElementWidth(
                    totalWidth = binding.recyclerView.width,
                    itemCount = 4,
                    spacing = requireContext().resources.getDimension(ThemeR.dimen._14sdp).toInt(),
                ).toString()
            )
            Log.e(
                "@@@ @@@", calculateElementWidth(
                    totalWidth = binding.recyclerView.height,
                    itemCount = 3,
                    spacing = requireContext().resources.getDimension(ThemeR.dimen._14sdp).toInt(),
                ).toString()
            )

            // Every thumbnail tap goes through this contract and is ignored during an animation or
            // after a navigation has started.
            pagesAdapter = PagesAdapter(object : PageViewHolder.Contract {

                override fun onClick(item: PageItem) {
                    // Проверяем открыта ли страница.
                    // Закрытые страницы нельзя выбрать.
                    if (!animationOnProgress && !navigationOnProgress && item.isRead) {
                        viewModel.startClickSound()
                        viewModel.onScreenImageClicked(
                            page = item.page,
                            isRead = item.isRead
                        )
                        // Set after the request, so a second tap or a back press does nothing
                        // until the screen is left.
                        navigationOnProgress = true
                    }
                }
            })

            binding.recyclerView.apply {
                this.layoutManager = layoutManager
                isNestedScrollingEnabled = false
                this.adapter = pagesAdapter
                this.hasFixedSize()
                // Passes the gaps computed above, which match the cell sizes given to the layout
                // manager.
                addItemDecoration(
                    PagesItemDecoration(
                        horizontalSpacing = horizontalMargin,
                        verticalSpacing = verticalMargin,
                    )
                )
            }

            updateRecyclerViewItems()

            // Page 0 needs no scroll because the list starts at position 0. For other pages the
            // scroll happens here and lastRenderedPage is set, so the first state emission for the
            // same page does not scroll again.
            if (viewModel.currentPage != 0) {
                binding.recyclerView.smoothScrollToPosition(
                    getPosition(
                        page = viewModel.currentPage,
                        pagesCount = viewModel.pagesCount,
                    )
                )
                lastRenderedPage = viewModel.currentPage
            }

            binding.collectiblesIcon.setImageResource(viewModel.collectiblesIcon)

            // State is observed only after the adapter and layout manager exist, since each
            // emission may scroll the recycler.
            observeState()
            // Starts the fade-in chain, which ends by attaching the click listeners.
            startInAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lastRenderedPage = null
    }

    private fun observeState() {
        // Scrolls only when the page differs from the last one handled; when lastRenderedPage is
        // null, as after a recreated view or a start on page 0, it always scrolls.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            if (lastRenderedPage != null && lastRenderedPage == state.currentPage) {
                // Страница уже показана, прокручивать не нужно
            } else {
                binding.recyclerView.smoothScrollToPosition(
                    getPosition(
                        page = state.currentPage,
                        pagesCount = viewModel.pagesCount,
                    )
                )
            }

            // Shows the zero-based currentPage as one-based, so page 0 of 10 reads 1/10; with zero
            // pages the old text stays.
            if (state.pagesCount != 0) {
                binding.pageTextView.text = ("${state.currentPage + 1}/${state.pagesCount}")
            }

            // With audio reading off, the auto-start control is removed from the layout and the
            // voice button shows its cross.
            if (state.isAudioReadEnabled) {
                binding.voiceCrossImageView.visibility = View.INVISIBLE
                binding.autoStartContainer.visibility = View.VISIBLE
            } else {
                binding.voiceCrossImageView.visibility = View.VISIBLE
                binding.autoStartContainer.visibility = View.GONE
            }

            if (state.isAutoReadEnabled) {
                binding.autoCrossStartImageView.visibility = View.INVISIBLE
            } else {
                binding.autoCrossStartImageView.visibility = View.VISIBLE
            }

            // Counters update only when a score is present; otherwise their previous text stays.
            state.score?.let { score ->
                val totalTimeInMillis =
                    score.newTime.sumInnerMapValuesForTime()
                binding.timeTextView.text = totalTimeInMillis.formatTimeMillisToMinutesAndSeconds()

                // Percentage built from clicked words, unique words, the summed per-page sounded
                // counts and all words, shown with a trailing percent sign.
                binding.progressTextView.text = getPercentage(
                    clickedWords = score.words.size,
                    uniqueWords = state.uniqueWords.size,
                    soundedWords = score.pages.sumInnerMapValues(),
                    allWords = state.allWordsCount,
                ).toString() + "%"

                // Collected items over the number of collectible tags in itemsInfo, for example
                // 3/10.
                binding.collectiblesTextView.text = score.collectibles.size.toString() +
                        "/" +
                        state.itemsInfo.getCollectibleTagsSize().toString()
            }

            // Recorded after every emission, so the next emission scrolls only on a page change.
            lastRenderedPage = state.currentPage
        }
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()

        // The fragment is the lifecycle owner here, so the dispatcher removes the callback when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (animationOnProgress) {
                        // Не обрабатываем если сейчас идет анимация
                        return
                    }

                    // Once navigation has started, further presses are swallowed. Otherwise the
                    // view model is told first, then the exit animation runs, and onBackPressed
                    // fires only after both fades end.
                    if (!navigationOnProgress) {
                        viewModel.onSystemBackPressed()

                        startSelectorOutAnimation {
                            viewModel.onBackPressed()
                        }

                        navigationOnProgress = true
                    }
                }
            }
        )
    }

    /**
     * Reads the story's language info, page content, items info and item word info for bookName
     * and the book language, and hands all four to the view model in one call.
     */
    private fun initData() {
        val preparedLanguageInfo = getLanguageInfo(
            context = requireContext(),
            bookLanguageName = viewModel.getBookLanguage(),
            storyName = viewModel.bookName,
        )

        val pageContent = getPageContent(
            context = requireContext(),
            bookLanguageName = viewModel.getBookLanguage(),
            storyName = viewModel.bookName,
        )

        val itemsInfo = getItemsInfo(
            context = requireContext(),
            story = viewModel.bookName,
        )

        val itemsWordInfo = getItemsWordInfo(
            context = requireContext(),
            story = viewModel.bookName,
            bookLanguageName = viewModel.getBookLanguage(),
        )

        viewModel.setAudioItemsListAndItemsTypes(
            languageInfo = preparedLanguageInfo,
            pagesContentList = pageContent,
            itemsInfo = itemsInfo,
            itemsWordInfo = itemsWordInfo,
        )
    }

    /**
     * Public entry point that delegates to updateListAfterPurchase, which asks the view model to
     * refresh the list.
     */
    fun updateSelectionList() {
        updateListAfterPurchase()
    }

    fun updateListAfterPurchase() {
        viewModel.updateListAfterPurchase()
    }

    /**
     * First half of the exit chain. The recycler fades and shrinks from 1 to 0, then
     * startBackAnimation fades the other controls and only then runs onEndEvent. If any animation
     * is running it returns at once and onEndEvent never runs.
     */
    private fun startSelectorOutAnimation(
        onEndEvent: () -> Unit,
    ) {
        if (animationOnProgress) {
            // Не запускаем анимацию повторно
            return
        }

        val startFloatArray = floatArrayOf(1f, 0f)

        // onStart raises animationOnProgress and clears the click listeners, so taps during the
        // fade do nothing.
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.recyclerView),
            resizeViewList = listOf(binding.recyclerView),
            onStart = {
                animationOnProgress = true
                // Не позволяем запускать повторную анимацию
                disableClickEvent()
            },
            onEnd = {
                startBackAnimation(
                    onEndEvent = onEndEvent,
                )
            },
            duration = 300,
            values = startFloatArray,
        ).start()
    }

    /**
     * Fades the twelve controls that startInAnimation shows from 1 to 0, then calls onEndEvent.
     * animationOnProgress stays set afterwards, so back presses remain ignored.
     */
    private fun startBackAnimation(
        onEndEvent: () -> Unit,
    ) {
        val startFloatArray = floatArrayOf(1f, 0f)

        val views = listOf(
            binding.closeButton,
            binding.collectiblesIcon,
            binding.collectiblesTextView,
            binding.progressIcon,
            binding.progressTextView,
            binding.timeTextView,
            binding.timeIcon,
            binding.pageIcon,
            binding.pageTextView,
            binding.nextButton,
            binding.voiceContainer,
            binding.autoStartContainer,
        )

        getSimpleFloatAnimator(
            alphaViewList = views,
            onEnd = {
                onEndEvent()
            },
            duration = 300,
            values = startFloatArray,
        ).start()
    }

    /**
     * Entry chain: the twelve controls fade from 0 to 1, then startSelectorInAnimation fades in
     * and grows the recycler; nothing runs if an animation is already in progress.
     */
    private fun startInAnimation() {
        if (animationOnProgress) {
            // Не запускаем анимацию повторно
            return
        }

        val startFloatArray = floatArrayOf(0f, 1f)

        val views = listOf(
            binding.closeButton,
            binding.collectiblesIcon,
            binding.collectiblesTextView,
            binding.progressIcon,
            binding.progressTextView,
            binding.timeTextView,
            binding.timeIcon,
            binding.pageIcon,
            binding.pageTextView,
            binding.nextButton,
            binding.voiceContainer,
            binding.autoStartContainer,
        )

        getSimpleFloatAnimator(
            alphaViewList = views,
            onStart = {
                animationOnProgress = true
                // Не позволяем запускать повторную анимацию
                disableClickEvent()
            },
            onEnd = {
                startSelectorInAnimation()
            },
            duration = 300,
            values = startFloatArray,
        ).start()
    }

    /**
     * When the recycler has appeared, animationOnProgress is cleared, listeners are attached and a
     * review prompt may be requested; this is the only place in the class that clears the flag.
     */
    private fun startSelectorInAnimation() {
        val startFloatArray = floatArrayOf(0f, 1f)

        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.recyclerView),
            resizeViewList = listOf(binding.recyclerView),
            onEnd = {
                animationOnProgress = false

                // обработчики доступны
                prepareClickEvent()

                startReviewProcess()
            },
            duration = 300,
            values = startFloatArray,
        ).start()
    }

    /**
     * Close and the counter icons and texts check navigationOnProgress, play the click sound,
     * report the tap, run the exit chain with the matching navigation, then mark navigation as
     * started. Voice and auto-start only toggle settings through the view model.
     */
    private fun prepareClickEvent() {
        binding.closeButton.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.startClickSound()

                viewModel.onCloseButtonClicked()

                startSelectorOutAnimation {
                    viewModel.onBackPressed()
                }

                navigationOnProgress = true
            }
        }

        binding.voiceImageView.setOnClickListener {
            viewModel.onVoiceButtonClicked()
        }

        binding.autoStartImageView.setOnClickListener {
            viewModel.onAutoStartButtonClicked()
        }

        // Each counter's icon and text carry identical handlers, so either one opens the same
        // screen.
        binding.collectiblesIcon.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.startClickSound()

                viewModel.onCollectiblesButtonClicked()

                startSelectorOutAnimation {
                    viewModel.navigateToCollectibles()
                }

                navigationOnProgress = true
            }
        }

        binding.collectiblesTextView.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.startClickSound()

                viewModel.onCollectiblesButtonClicked()

                startSelectorOutAnimation {
                    viewModel.navigateToCollectibles()
                }

                navigationOnProgress = true
            }
        }

        binding.progressIcon.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.startClickSound()

                viewModel.onProgressButtonClicked()

                startSelectorOutAnimation {
                    viewModel.navigateToProgress()
                }

                navigationOnProgress = true
            }
        }

        binding.progressTextView.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.startClickSound()

                viewModel.onProgressButtonClicked()

                startSelectorOutAnimation {
                    viewModel.navigateToProgress()
                }

                navigationOnProgress = true
            }
        }

        binding.timeTextView.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.startClickSound()
                viewModel.onTimeButtonClicked()

                startSelectorOutAnimation {
                    viewModel.navigateToClock()
                }

                navigationOnProgress = true
            }
        }

        binding.timeIcon.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.startClickSound()
                viewModel.onTimeButtonClicked()

                startSelectorOutAnimation {
                    viewModel.navigateToClock()
                }

                navigationOnProgress = true
            }
        }

        // Next only asks the view model to advance and does not set navigationOnProgress, so each
        // tap goes through. disableClickEvent leaves it untouched, and it relies on the flags
        // instead.
        binding.nextButton.setOnClickListener {
            if (!animationOnProgress && !navigationOnProgress) {
                viewModel.onNextPageButtonClicked()
            }
        }
    }

    /**
     * Replaces listeners with empty lambdas rather than removing them, so the views stay clickable
     * but do nothing until prepareClickEvent runs again.
     */
    private fun disableClickEvent() {
        binding.closeButton.setOnClickListener {

        }

        binding.voiceImageView.setOnClickListener {

        }

        binding.autoStartImageView.setOnClickListener {

        }

        binding.collectiblesIcon.setOnClickListener {

        }

        binding.collectiblesTextView.setOnClickListener {

        }

        binding.timeIcon.setOnClickListener {

        }

        binding.timeTextView.setOnClickListener {

        }

        binding.progressIcon.setOnClickListener {

        }

        binding.progressTextView.setOnClickListener {

        }
    }

    /**
     * From API 28 the display cutout is available. If the left safe inset is wider than the
     * guideline's x position, the guideline moves to the inset. Example: screen width 2000 and
     * guidePercent 0.03 give x 60, and a left inset of 80 sets guidePercent to 0.04.
     */
    private fun changeGuidelineWithCameraInset() {
        if (Build.VERSION.SDK_INT >= 28) {
            val params = binding.verticalGuidelineFirst.layoutParams as ConstraintLayout.LayoutParams

            val percent = params.guidePercent
            var currentGuidelineXPosition =
                (requireActivity().getScreenWidth() * percent).toInt()


            // A null anywhere along this chain, such as no cutout, leaves the guideline unchanged.
            val left = requireActivity().window
                ?.decorView
                ?.rootWindowInsets
                ?.displayCutout
                ?.safeInsetLeft

            if (left != null && left > currentGuidelineXPosition) {
                params.guidePercent = left.toFloat() / requireActivity().getScreenWidth()
                binding.verticalGuidelineFirst.layoutParams = params
            }
        }
    }

    fun setScreenMonochromeEnabled() {
        binding.root.setMonochromeModeEnabled(true)
    }

    fun setScreenMonochromeDisabled() {
        binding.root.setMonochromeModeEnabled(false)
    }

    /**
     * The score refresh is followed by an item rebuild, because each item's isRead comes from the
     * view model's lastSeenPage.
     */
    fun updateScoreState() {
        viewModel.updateScoreState()

        updateRecyclerViewItems()
    }

    /**
     * Covers the twelve animated controls plus the recycler; a view missing here would be visible
     * before its fade.
     */
    fun hideContent() {
        binding.timeTextView.alpha = 0f
        binding.timeIcon.alpha = 0f
        binding.collectiblesIcon.alpha = 0f
        binding.collectiblesTextView.alpha = 0f
        binding.progressIcon.alpha = 0f
        binding.progressTextView.alpha = 0f
        binding.pageIcon.alpha = 0f
        binding.pageTextView.alpha = 0f
        binding.recyclerView.alpha = 0f
        binding.voiceContainer.alpha = 0f
        binding.autoStartContainer.alpha = 0f
        binding.nextButton.alpha = 0f
        binding.closeButton.alpha = 0f
    }

    /**
     * Requests an in-app review only when the screen was opened with isFromEnd, and stops once the
     * count for the current version name reaches 2; a new version name resets the stored version
     * and sets the count to 0.
     */
    private fun startReviewProcess() {
        if (!viewModel.getIsFromEnd()) {
            return
        }

        if (viewModel.lastReviewProcessVersion == viewModel.versionName) {
            if (viewModel.reviewProcessVersionCount == 2) {
                return
            }
        } else {
            viewModel.lastReviewProcessVersion = viewModel.versionName
            viewModel.reviewProcessVersionCount = 0
        }

        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        // A failed request counts nothing, and so does an activity that has gone by the time the
        // result arrives.
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = request.result
                val activity = activity ?: return@addOnCompleteListener
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    // Считаем показ вне зависимости от результата
                    viewModel.reviewProcessVersionCount++
                }
            }
        }
    }

    /**
     * Nothing is built without languageInfo. Previews become PageItems, the list is padded to
     * PER_PAGE*(pagesCount+1) slots, each block of 12 is reordered by column and the blocks are
     * flattened. Example: 14 previews with pagesCount 1 give 24 slots, 14 pages and 10 empty
     * items.
     */
    fun updateRecyclerViewItems() {
        val preparedLanguageInfo = viewModel.languageInfo ?: return

        val pageItems = preparedLanguageInfo.previews.images.map { previewsImage ->
            previewsImage.toPageItem(
                path = preparedLanguageInfo.previews.path
            )
        }

        /*
        Добавляем пустые элементы, чтобы разнести по страницам.
         */
        val filledListWithEmptyItems: List<PagesAdapter.ViewItem> =
            generateListWithEmptyItems(
                inputList = pageItems,
                requiredSize = PER_PAGE * (viewModel.pagesCount + 1)
            )

        pagesAdapter?.applyDiffUtil(
            newList = generateMixedArrayList(filledListWithEmptyItems).flatten()
        )
    }

    /**
     * Reorders each block of 12 from row order to column order, so indices 0 to 11 come out as
     * 0,4,8,1,5,9,2,6,10,3,7,11. The input length must be a multiple of PER_PAGE, which
     * generateListWithEmptyItems guarantees; a shorter last block would index past the end.
     */
    private fun generateMixedArrayList(
        parentList: List<PagesAdapter.ViewItem>
    ): List<MutableList<PagesAdapter.ViewItem>> {
        val mixedArray = ArrayList<MutableList<PagesAdapter.ViewItem>>()

        // Start index of the last block; an empty list gives -1 and an empty result.
        val lastElementInRange = (0..parentList.lastIndex step PER_PAGE).lastOrNull() ?: -1
        if (lastElementInRange >= 0) {
            for (index in 0..(lastElementInRange) step PER_PAGE) {
                val tempList = ArrayList<PagesAdapter.ViewItem>()
                for (i in 0..3) {
                    tempList.add(parentList[index + i]) // Add the first element of this 'column'
                    tempList.add(parentList[index + i + 4]) // Add the second element
                    tempList.add(parentList[index + i + 8]) // Add the third element
                }
                mixedArray.add(tempList)
            }
        }
        return mixedArray
    }

    fun onScreenImageClicked(page: Int) {
        startSelectorOutAnimation {
            viewModel.navigateToBook(page)
        }
    }

    /**
     * Функция заполняет значения пустыми объектами, для того чтобы значения
     * блок за блоком прикреплялись к нужным местам на экране
     */
    private fun generateListWithEmptyItems(
        inputList: List<PagesAdapter.ViewItem>,
        requiredSize: Int
    ): List<PagesAdapter.ViewItem> {
        // Copies inputList in order up to requiredSize, drops any items past that, and fills the
        // remaining slots with EmptyPageItem.
        val resultList = ArrayList<PagesAdapter.ViewItem>(requiredSize)
        var currentIndex = 0

        for (i in 0 until requiredSize) {
            if (currentIndex < inputList.size) {
                resultList.add(inputList[currentIndex])
                currentIndex++  // Увеличиваем индекс для следующего элемента из `inputList`
            } else {
                // Добавляем случайное число, если достигли конца `inputList`
                resultList.add(EmptyPageItem(Random.nextInt()))
            }
        }

        return resultList
    }

    /**
     * The thumbnail path is filesDir/resources/bookName/language/previews path/file, joined with
     * the platform separator. Page 1 is always selectable; any other page is selectable only when
     * its number does not exceed lastSeenPage.
     */
    private fun PreviewsImage.toPageItem(
        path: String
    ) = PageItem(
        page = page,
        image = Uri.parse(
            "${requireContext().filesDir}${File.separator}" +
                    "resources${File.separator}" +
                    "${viewModel.bookName}${File.separator}" +
                    "${viewModel.getBookLanguage()}${File.separator}" +
                    "${path}${File.separator}$file"
        ),
        isRead = if (page == 1) true else page <= viewModel.lastSeenPage,
    )

    /**
     * Maps a page to the adapter position to scroll to; the trailing minus one applies to all
     * three branches. With pagesCount 3, page 0 gives 0, the last page 2 gives 35, and page 1
     * gives 4*12 + 0 - 1 = 47.
     */
    private fun getPosition(
        page: Int,
        pagesCount: Int,
    ): Int {
        // На вход я получаю страницу которую нужно показать
        return if (page == 0) {
            // Если первую то как раз все сошлось
            page + 1
        } else if (page == (pagesCount - 1)) {
            pagesCount * PER_PAGE
        } else {
            ((pagesCount + 1) * PER_PAGE) + ((page - 1) * PER_PAGE)
        } - 1
    }

    companion object {

        /**
         * Cells per screen, tied to the four-by-three grid built in initUI and to
         * generateMixedArrayList.
         */
        const val PER_PAGE = 12

        private const val ARG_PAGE = "page"
        private const val ARG_BOOK_ID = "book_id"
        private const val ARG_IS_FROM_END = "is_from_end"
        private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"

        /**
         * Stores the arguments that initUI reads back; page defaults to 0.
         */
        fun newInstance(
            page: Int = 0,
            bookId: String,
            isFromEnd: Boolean,
            bookLanguageName: String,
        ) = ReadingPageSelectionFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PAGE, page)
                putString(ARG_BOOK_ID, bookId)
                putBoolean(ARG_IS_FROM_END, isFromEnd)
                putString(ARG_BOOK_LANGUAGE_NAME, bookLanguageName)
            }
        }

    }

}
