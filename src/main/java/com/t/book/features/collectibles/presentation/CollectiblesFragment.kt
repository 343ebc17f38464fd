/*
 * Shows a book's collectibles as a paged horizontal grid of six cells per page. The screen also
 * handles page navigation, a reset dialog and word audio playback. initUI hands the fragment
 * arguments and item metadata to the view model, hides every view, and then waits for layout.
 * After layout it builds the recycler view from the measured size, subscribes to commands and
 * state, and fades the content in. Click listeners exist only between the end of the fade-in and
 * the start of a fade-out; the animationOnProgress flag also blocks back presses during that time.
 * A new MediaPlayer replaces the old one for each played word and is released when the view is
 * destroyed.
 */
package com.t.book.features.collectibles.presentation

import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.t.book.core.model.analytics.AlertEvents
import com.t.book.core.model.analytics.AlertType
import com.t.book.core.model.analytics.ButtonType
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.base.recyclerview.applyDiffUtil
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.getCollectibleTagsSize
import com.t.book.core.presentation.utils.getItemsInfo
import com.t.book.core.presentation.utils.getItemsWordInfo
import com.t.book.core.presentation.utils.releaseMediaPlayer
import com.t.book.core.presentation.utils.resetMediaPlayer
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.collectibles.R
import com.t.book.features.collectibles.databinding.FragmentCollectiblesBinding
import com.t.book.features.collectibles.presentation.rv.CollectiblesAdapter
import com.t.book.features.collectibles.presentation.rv.CollectiblesHorizontalLayoutManager
import com.t.book.features.collectibles.presentation.rv.CollectiblesItemDecoration
import com.t.book.features.collectibles.presentation.rv.CollectiblesViewHolder
import com.t.book.features.collectibles.presentation.rv.data.CollectibleItem
import com.t.book.features.collectibles.presentation.rv.data.EmptyCollectibleItem
import com.t.book.features.collectibles.presentation.rv.data.toCollectiblesItem
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.random.Random

@AndroidEntryPoint
class CollectiblesFragment : Hilt_CollectiblesFragment(R.layout.fragment_collectibles) {

    companion object {
        private const val ARG_PAGE = "page"
        private const val ARG_BOOK_ID = "book_id"
        private const val ARG_PAGE_SELECTION_PAGE = "pageSelectionPage"
        private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"

        /**
         * The four values are stored in the arguments bundle and read back in initUI. A missing
         * Int key there reads as 0 rather than null, because Bundle.getInt falls back to 0.
         */
        fun newInstance(
            page: Int,
            bookId: String,
            pageSelectionPage: Int,
            bookLanguageName: String
        ) =
            CollectiblesFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt(ARG_PAGE, page)
                        putString(ARG_BOOK_ID, bookId)
                        putInt(ARG_PAGE_SELECTION_PAGE, pageSelectionPage)
                        putString(ARG_BOOK_LANGUAGE_NAME, bookLanguageName)
                    }
            }

        /**
         * Cells per page. The adapter list is padded to pagesCount * PER_PAGE, and getPosition and
         * getTabPageForPosition both use this value to convert between page and position.
         */
        const val PER_PAGE = 6
    }

    private val viewModel by viewModels<CollectiblesViewModel>()
    private val binding by ViewBindingDelegate(this, FragmentCollectiblesBinding::class.java)
    /**
     * Stays null until prepareRecyclerView runs inside the post block, so updateRecyclerViewItems
     * does nothing if it is called earlier.
     */
    private var collectiblesAdapter: CollectiblesAdapter? = null
    /**
     * Null before the first state arrives, so the first emission always scrolls; after that, only
     * a page change scrolls. States that change only the label therefore do not restart the
     * scroll.
     */
    private var lastRenderedPage: Int? = null

    override fun initUI() {
        super.initUI()
        val page = arguments?.getInt(ARG_PAGE)
        val bookId = arguments?.getString(ARG_BOOK_ID)
        val pageSelectionPage = arguments?.getInt(ARG_PAGE_SELECTION_PAGE)
        val bookLanguageName = arguments?.getString(ARG_BOOK_LANGUAGE_NAME)

        viewModel.prepareData(
            page = page,
            bookId = bookId,
            pageSelectionPage = pageSelectionPage,
            bookLanguageName = bookLanguageName
        )
        viewModel.setBackgroundSaturation(0f)
        // Only items that have an image are kept. Word info is loaded for the book's language, and
        // onItemClicked later uses it to find the audio file.
        viewModel.prepareItemsInfo(
            itemsInfo =
            getItemsInfo(context = requireContext(), story = viewModel.bookName).filter {
                it.image != null
            },
            itemsWordInfo = getItemsWordInfo(context = requireContext(), story = viewModel.bookName, bookLanguageName = viewModel.getBookLanguage())
        )
        // All views start at alpha 0 so the fade-in runs from fully invisible.
        hideContent()
        prepareTabs()
        // post defers this work until after layout, because prepareRecyclerView computes cell
        // sizes from the recycler view's measured width and height. The recycler view is set up
        // before state is observed so the adapter and layout manager exist before the first
        // smoothScrollToPosition.
        binding.root.post {
            prepareRecyclerView()
            viewModel.observeCommands(viewLifecycleOwner, this)
            observeState()
            startContentInAnimation()
        }
    }

    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            if (lastRenderedPage == null || lastRenderedPage != state.page) {
                binding.pageIndicator.setCurrentPosition(state.page)
                binding.recyclerView.smoothScrollToPosition(
                    getPosition(
                        page = state.page,
                        pagesCount = viewModel.pagesCount,
                        direction = state.navigationDirection
                    )
                )
            }
            // The counter shows found collectibles over the total tag count, e.g. "… 3/10" after 3
            // of 10 have been found.
            binding.label.setTextIfDistinct(
                text =
                Localization.Collectibles.collectibles(language = state.currentLanguage) +
                        " ${state.findCollectibles.size}/${state.itemsInfo.getCollectibleTagsSize()}"
            )
            lastRenderedPage = state.page
        }
    }

    // Item position to scroll to so that the requested page is shown, depending on the scroll direction.
    private fun getPosition(page: Int, pagesCount: Int, direction: DIRECTION?): Int {
        // Worked with pagesCount = 4: page 0 targets position 0.
        return when {
            page == 0 -> 0
            // The last page targets the very last cell: 4 * 6 - 1 = 23.
            page == pagesCount - 1 -> pagesCount * PER_PAGE - 1
            // Moving BACK to page 2 targets 1 * 6 + 6 + 1 = 13, the second cell of page 2 (cells
            // 12–17).
            direction != null && direction != DIRECTION.NEXT -> (page - 1) * PER_PAGE + PER_PAGE + 1
            else -> (page - 1) * PER_PAGE + PER_PAGE * 2 - 1
        }
    }

    /**
     * One indicator dot per page; observeState then selects the dot for state.page.
     */
    private fun prepareTabs() {
        val pagesCount = viewModel.pagesCount
        binding.pageIndicator.setDotCount(pagesCount)
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()
        // Presses are ignored while an animation runs. Otherwise the view model is notified first,
        // and onBackPressed runs only after both fade-outs finish. The callback is tied to this
        // fragment's lifecycle, so the dispatcher drops it when the fragment is destroyed.
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (animationOnProgress) {
                        return
                    }
                    viewModel.onSystemBackPressed()
                    startRecyclerViewOutAnimation { viewModel.onBackPressed() }
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * The fade-in runs in two stages: the controls over 300 ms, then the grid over another 300 ms.
     * The busy flag is cleared and click listeners are installed only at the end of the grid
     * stage.
     */
    private fun startContentInAnimation() {
        getSimpleFloatAnimator(
            values = floatArrayOf(0f, 1f),
            duration = 300L,
            alphaViewList =
            listOf(
                binding.closeButton,
                binding.pageIndicator,
                binding.label,
                binding.revertButton,
                binding.nextButton,
                binding.previousButton
            ),
            onEnd = ::startRecyclerViewInAnimation
        ).start()
    }

    private fun startRecyclerViewInAnimation() {
        getSimpleFloatAnimator(
            values = floatArrayOf(0f, 1f),
            duration = 300L,
            alphaViewList = listOf(binding.recyclerView),
            onEnd = {
                animationOnProgress = false
                prepareClickEvent()
            }
        ).start()
    }

    /**
     * This is the second stage of the fade-out and runs after the grid has faded. It sets the busy
     * flag again and hands control to the caller's callback at the end.
     */
    private fun startContentOutAnimation(onEndEvent: () -> Unit) {
        getSimpleFloatAnimator(
            values = floatArrayOf(1f, 0f),
            duration = 300L,
            alphaViewList =
            listOf(
                binding.closeButton,
                binding.pageIndicator,
                binding.label,
                binding.revertButton,
                binding.nextButton,
                binding.previousButton
            ),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = onEndEvent
        ).start()
    }

    /**
     * The early return stops a second close or back during a fade from starting another chain. The
     * order is the reverse of the fade-in: grid first, then controls, then onEndEvent.
     */
    private fun startRecyclerViewOutAnimation(onEndEvent: () -> Unit) {
        if (animationOnProgress) {
            return
        }
        getSimpleFloatAnimator(
            values = floatArrayOf(1f, 0f),
            duration = 300L,
            alphaViewList = listOf(binding.recyclerView),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = { startContentOutAnimation { onEndEvent() } }
        ).start()
    }

    private fun hideContent() {
        binding.closeButton.alpha = 0f
        binding.recyclerView.alpha = 0f
        binding.pageIndicator.alpha = 0f
        binding.label.alpha = 0f
        binding.revertButton.alpha = 0f
        binding.nextButton.alpha = 0f
        binding.previousButton.alpha = 0f
    }

    /**
     * Listeners are replaced with empty lambdas, so taps during a fade are consumed and do
     * nothing.
     */
    private fun disableClickEvent() {
        binding.closeButton.setOnClickListener {}
        binding.revertButton.setOnClickListener {}
        binding.nextButton.setOnClickListener {}
        binding.previousButton.setOnClickListener {}
    }

    private fun prepareClickEvent() {
        // Plays the click sound, reports the close, and navigates back only after the fade-out.
        binding.closeButton.setOnClickListener {
            viewModel.startClickSound()
            viewModel.onCloseButtonClicked()
            startRecyclerViewOutAnimation { viewModel.onBackPressed() }
        }
        // Logs a Present event when the dialog opens. Confirm asks the view model to reset and
        // logs CONFIRM; Cancel plays the click sound and logs CANCEL. Dismissing the dialog by
        // tapping outside it logs no action event.
        binding.revertButton.setOnClickListener {
            viewModel.startClickSound()
            val builder =
                MaterialAlertDialogBuilder(
                    requireContext(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3
                )
            builder.setTitle(Localization.Collectibles.resetYourCollectibles(language = viewModel.currentLanguage))
            builder.setCancelable(true)
            builder.setPositiveButton(Localization.Buttons.confirm(viewModel.currentLanguage)) { dialog, _ ->
                viewModel.onResetButtonConfirmed()
                viewModel.addEvent(
                    analyticsEvent = AlertEvents.Action(alertType = AlertType.COLLECTIBLES_RESET, buttonType = ButtonType.CONFIRM)
                )
                dialog.cancel()
            }
            builder.setNegativeButton(Localization.Buttons.cancel(viewModel.currentLanguage)) { dialog, _ ->
                viewModel.startClickSound()
                viewModel.addEvent(
                    analyticsEvent = AlertEvents.Action(alertType = AlertType.COLLECTIBLES_RESET, buttonType = ButtonType.CANCEL)
                )
                dialog.cancel()
            }
            builder.show()
            viewModel.addScreenEvent(AlertEvents.Present(alertType = AlertType.COLLECTIBLES_RESET))
        }
        binding.nextButton.setOnClickListener {
            // Next and previous are ignored while the grid is still scrolling, so page changes
            // cannot stack up mid-scroll.
            if (binding.recyclerView.isScrollInProgress()) return@setOnClickListener
            viewModel.startClickSound()
            viewModel.onNextButtonClicked()
        }
        binding.previousButton.setOnClickListener {
            if (binding.recyclerView.isScrollInProgress()) return@setOnClickListener
            viewModel.startClickSound()
            viewModel.onPreviousButtonClicked()
        }
    }

    /**
     * Pads or trims the list to exactly requiredSize. For example, 8 items and requiredSize 12
     * give 8 real cells plus 4 empty ones; any items past requiredSize are dropped. Each empty
     * cell gets a new random id on every call.
     */
    private fun generateListWithEmptyItems(
        inputList: List<CollectiblesAdapter.ViewItem>,
        requiredSize: Int
    ): List<CollectiblesAdapter.ViewItem> {
        val resultList = ArrayList<CollectiblesAdapter.ViewItem>(requiredSize)

        for (index in 0 until requiredSize) {
            if (index < inputList.size) {
                resultList.add(inputList[index])
            } else {
                resultList.add(EmptyCollectibleItem(Random.nextInt()))
            }
        }

        return resultList
    }

    /**
     * Starts as an unprepared player. prepareMediaPlayer replaces it for each word that has a
     * file.
     */
    var mediaPlayer = MediaPlayer()


    fun startMediaPlayer() {
        mediaPlayer.start()
    }

    /**
     * Does nothing if the item has no word info. An empty file name resets the player, which
     * silences any word still playing. The view model is told about the click whether or not audio
     * plays.
     */
    fun onItemClicked(id: Int) {

        val itemWordInfo = viewModel.getItemWordInfo(id) ?: return

        if (itemWordInfo.file != "") {
            prepareMediaPlayer(prepareFilePathForItem(itemWordInfo.file))
            startMediaPlayer()
        } else {
            mediaPlayer.resetMediaPlayer()
        }


        viewModel.onItemClicked(id)

    }

    /**
     * Builds filesDir/resources/<bookName>/<language>/words/<itemFile>.
     */
    private fun prepareFilePathForItem(itemFile: String): String {
        return (requireContext().filesDir.toString() + File.separator + "resources" + File.separator + viewModel.bookName + "/" + viewModel.getBookLanguage() + "/words/" + itemFile)
    }

    private fun prepareMediaPlayer(filePath: String, offsetTime: Double = .0) {
        // The old player is released before it is replaced by a new one. onDestroyView releases only
        // the current instance.
        mediaPlayer.releaseMediaPlayer()
        mediaPlayer = MediaPlayer()
        mediaPlayer.apply {
            // prepare() loads the file synchronously on the calling thread, so the player is ready
            // when startMediaPlayer is called right after.
            setDataSource(filePath)
            setVolume(1f, 1f)
            prepare()
            // offsetTime is in seconds and is converted to milliseconds, e.g. 1.5 becomes 1500. A
            // zero offset skips the seek.
            if (offsetTime != .0) {
                seekTo((offsetTime * 1000).toInt())
            }
        }
    }


    private fun prepareRecyclerView() {
        // Three columns fit between two side margins of the _128sdp dimension. For example, a 1200
        // px width with a 150 px margin gives (1200 - 300) / 3 = 300 px per cell. Two rows fill
        // the height.
        val viewHolderWidth =
            (((binding.recyclerView.width) - (requireContext().resources.getDimension(com.t.book.core.theme.R.dimen._128sdp) * 2)) / 3).toInt()
        val viewHolderHeight = (binding.recyclerView.height) / 2
        val layoutManager =
            CollectiblesHorizontalLayoutManager(
                context = requireContext(),
                itemWidth = viewHolderWidth,
                itemHeight = viewHolderHeight
            )
        val contract =
            object : CollectiblesViewHolder.Contract {
                // Only items with every tag found respond to taps. Partly found items ignore them.
                override fun onClick(item: CollectibleItem) {
                    if (item.collectiblesSize == item.findCollectiblesSize) {
                        onItemClicked(item.id)
                    }
                }
            }
        collectiblesAdapter = CollectiblesAdapter(collectiblesItemContract = contract, bookName = viewModel.bookName)
        binding.recyclerView.run {
            this.layoutManager = layoutManager
            isNestedScrollingEnabled = false
            adapter = collectiblesAdapter
            // The list length is always pagesCount * PER_PAGE, since updateRecyclerViewItems pads
            // it.
            setHasFixedSize(true)
            addItemDecoration(
                CollectiblesItemDecoration(
                    context = requireContext(),
                    itemWidth = viewHolderWidth,
                    parentWidth = binding.recyclerView.width
                )
            )
        }
        updateRecyclerViewItems()
    }

    fun updateRecyclerViewItems() {
        // An item's found count is the number of its tags present in findCollectibles. For
        // example, tags {a, b, c} and found {b, c, x} give 2 of 3, so the item is not yet
        // clickable.
        val items = viewModel.items.map { it.toCollectiblesItem(
            collectiblesSize = it.tags.size,
            findCollectiblesSize = it.tags.intersect(viewModel.findCollectibles.toSet()).size
        ) }
        val listWithEmptyItems = generateListWithEmptyItems(inputList = items, requiredSize = viewModel.pagesCount * PER_PAGE)
        collectiblesAdapter?.applyDiffUtil(listWithEmptyItems)
    }

    /**
     * Integer division maps a position to its page, e.g. position 13 falls on page 2.
     */
    fun getTabPageForPosition(itemPosition: Int) = itemPosition / PER_PAGE


    /**
     * getPosition treats BACK differently from NEXT; a null direction is treated like NEXT.
     */
    enum class DIRECTION {
        BACK,
        NEXT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases only the current player instance. prepareMediaPlayer has already released each
        // earlier one when it replaced it.
        mediaPlayer.releaseMediaPlayer()
    }
}
