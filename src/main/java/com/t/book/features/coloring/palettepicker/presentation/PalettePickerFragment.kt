/*
 * Shows a book's palettes as a horizontal, one-page-at-a-time list and returns the user's choice,
 * fading the screen in and out around it. initUI passes the arguments to the view model and hides
 * every child of the root. After layout it places the close button, builds and fills the list,
 * starts observing commands and state, and fades the content in. Button listeners are set only
 * when the entrance animation ends, and the animationOnProgress flag stops a second exit from
 * starting while one is running. The subscription listener is active only between onResume and
 * onPause, and status changes rebuild the list items.
 */
package com.t.book.features.coloring.palettepicker.presentation

import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.base.recyclerview.applyDiffUtil
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.calculatePadding
import com.t.book.core.presentation.utils.getBitmapFromAttribute
import com.t.book.features.coloring.R
import com.t.book.features.coloring.databinding.FragmentPalettePickerBinding
import com.t.book.features.coloring.palettepicker.presentation.rv.PalettePickerAdapter
import com.t.book.features.coloring.palettepicker.presentation.rv.data.toPalettePickerItem
import com.t.book.core.presentation.utils.getPalettes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PalettePickerFragment :
    Hilt_PalettePickerFragment(R.layout.fragment_palette_picker) {

    /**
     * Bundle keys shared by newInstance, which writes them, and initUI, which reads them back.
     */
    companion object {
        private const val ARG_PALETTE_ID = "paletteId"
        private const val ARG_BOOK_ID = "book_id"

        private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"

        fun newInstance(bookId : String, paletteId: Int, bookLanguageName : String): PalettePickerFragment =
            PalettePickerFragment().apply {
                arguments = bundleOf(
                    ARG_PALETTE_ID to paletteId,
                    ARG_BOOK_ID to bookId,
                    ARG_BOOK_LANGUAGE_NAME to bookLanguageName
                )
            }
    }

    private var palettePickerAdapter: PalettePickerAdapter? = null

    private val viewModel: PalettePickerViewModel by viewModels()

    private val binding by ViewBindingDelegate(this, FragmentPalettePickerBinding::class.java)

    override fun initUI() {
        // When arguments is null, all three values reach the view model as null; a missing palette
        // key alone comes back as 0 from getInt.
        viewModel.setPreparedData(arguments?.getString(ARG_BOOK_ID), arguments?.getInt(ARG_PALETTE_ID), arguments?.getString(ARG_BOOK_LANGUAGE_NAME))
        // Sets children to alpha 0 before the first frame so that the fade-in starts from
        // invisible instead of flashing the full screen.
        hideContent()
        // Runs after layout so root width and height are measured for calculatePadding. Every step
        // that needs the built list or visible views is kept inside this block.
        binding.root.post {
            val screenMargins =
                calculatePadding(binding.root.width, binding.root.height, requireContext())
            val closeButtonLayoutParams = binding.closeButton.layoutParams as ConstraintLayout.LayoutParams

            closeButtonLayoutParams.apply {
                // The first value of the pair becomes the end margin and the second becomes the
                // top margin.
                marginEnd = screenMargins.first
                topMargin = screenMargins.second
            }

            // Assigning layoutParams again makes the view request a new layout; changing the
            // margins in place does not.
            binding.closeButton.layoutParams = closeButtonLayoutParams

            // Must come before updateRecyclerViewData, which calls applyDiffUtil through a
            // nullable adapter and would do nothing if the adapter were not yet created.
            prepareRecyclerView()
            updateRecyclerViewData()
            viewModel.observeCommands(viewLifecycleOwner, this)
            observeState()
            startContentInAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.prepareUpdateSubscriptionStatusListener()
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeUpdateSubscriptionStatusListener()
    }

    fun updateRecyclerViewData() {
        val palettes = getPalettes(requireContext(), viewModel.getBookName())

        Log.e("@@@", viewModel.getBookName().toString())
        Log.e("@@@", palettes.toString())

        // Items carry the current purchase flag and language, so running this again after a
        // subscription change refreshes lock states.
        palettePickerAdapter?.applyDiffUtil(
            newList = palettes
                .sortedBy { it.order }
                .map {
                    it.toPalettePickerItem(viewModel.getIsPalettesPurchased(), viewModel.getLanguage())
                },
        )
        // The count is taken from the unsorted list; sorting does not change its size.
        viewModel.setPagesCount(palettes.size)
    }

    fun onSubscriptionStatusChanged() {
        updateRecyclerViewData()
    }

    fun prepareRecyclerView() {
        val palettePickerLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Starts the list on the prepared palette. Example: orders 3,1,2 with the matching palette
        // at order 2 sort to index 1, so the list scrolls to 1 and page 1 is stored. If no id
        // matches, the list opens at 0 and no page is set.
        if (viewModel.getPreparedId() != null) {
            val palettes = getPalettes(requireContext(), viewModel.getBookName()).sortedBy { it.order }

            val palette =
                palettes
            .firstOrNull { it.id == viewModel.getPreparedId() } // Ищем палитру с нужным preparedId

            palette?.let { selectedPalette ->
                val index = palettes.indexOf(selectedPalette)
                palettePickerLayoutManager.scrollToPosition(index)
                viewModel.setPreparedPage(index)
            }
        }

        val paletteIconBitmap = requireContext().getBitmapFromAttribute(
                fileName = "palette.png",
                requiredSize = resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._36sdp)
            )

        val paletteIconLockBitmap = requireContext().getBitmapFromAttribute(
                fileName = "ic_lock.png",
                requiredSize = resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._12sdp)
            )

        // The two bitmaps are loaded once here and passed to the adapter for all items.
        palettePickerAdapter = PalettePickerAdapter(paletteBitmap = paletteIconBitmap, lockedBitmap = paletteIconLockBitmap)
        binding.recyclerView.apply {
            layoutManager = palettePickerLayoutManager
            isNestedScrollingEnabled = false
            adapter = palettePickerAdapter
            hasFixedSize()
        }
        // PagerSnapHelper makes each scroll settle on exactly one item, so the first fully visible
        // position in getCurrentItem is the current page.
        binding.pageIndicator.attachToRecyclerView(binding.recyclerView)
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when no item is fully visible; the select handler's
     * getOrNull then gives null and the tap is ignored.
     */
    private fun getCurrentItem(): Int {
        return (binding.recyclerView.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()
    }

    /**
     * On each state emission, sets the label and button text again in the state's current
     * language.
     */
    private fun observeState() = viewModel.state().observe(viewLifecycleOwner) { state ->
        binding.label.text = Localization.PalettesPicker.pickPalette(state.currentLanguage)
        binding.selectButton.text = Localization.Buttons.choose(state.currentLanguage).uppercase()
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()
        // A system back tells the view model first, then runs the exit animation and calls
        // onBackPressed only after everything has faded out.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onSystemBackPressed()
                startRecyclerViewOutAnimation(
                    onEndEvent = { viewModel.onBackPressed() },
                )
            }
        }
        // Registering with this fragment as owner ties the callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Fades the static controls from 0 to 1 over 300 ms, then chains the list fade-in.
     */
    private fun startContentInAnimation() =
        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.closeButton,
                binding.selectButton,
                binding.label,
                binding.imageView
            ),
            values = *FloatArray(2)
                .apply {
                    this[0] = 0f
                    this[1] = 1f
                },
            duration = 300L,
            onEnd = { startRecyclerViewInAnimation() },
        ).start()

    /**
     * The last entrance step clears the animation flag and only then sets the button listeners.
     */
    private fun startRecyclerViewInAnimation() =
        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.recyclerView,
                binding.pageIndicator,
            ),
            values = *FloatArray(2)
                .apply {
                    this[0] = 0f
                    this[1] = 1f
                },
            duration = 300L,
            onEnd = {
                animationOnProgress = false
                prepareClickEvent()
            },
        ).start()

    /**
     * The last exit step: sets the flag and blocks clicks at start, then fades the controls out
     * and runs the caller's action.
     */
    private fun startContentOutAnimation(onEndEvent: (() -> Unit)) =
        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.closeButton,
                binding.selectButton,
                binding.label,
                binding.imageView
            ),
            values = *FloatArray(2)
                .apply {
                    this[0] = 1f
                    this[1] = 0f
                },
            duration = 300L,
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = { onEndEvent() },
        ).start()

    /**
     * The exit order is list fade-out, then controls fade-out, then onEndEvent. onStartEvent runs
     * when the list fade begins.
     */
    private fun startRecyclerViewOutAnimation(
        onEndEvent: () -> Unit,
        onStartEvent: () -> Unit = {}
    ) {
        // A second back press or tap during any animation returns here, so neither exit animation
        // nor onStartEvent runs twice.
        if (animationOnProgress) return

        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.recyclerView,
                binding.pageIndicator,
            ),
            values = *FloatArray(2)
                .apply {
                    this[0] = 1f
                    this[1] = 0f
                },
            duration = 300L,
            onStart = {
                animationOnProgress = true
                disableClickEvent()
                onStartEvent()
            },
            onEnd = { startContentOutAnimation { onEndEvent() } },
        ).start()
    }

    private fun hideContent(){
        binding.root.children.forEach {
            it.alpha = 0f
        }
    }

    private fun disableClickEvent() {
        // No-op listeners replace the real ones, so taps during the exit have no effect.
        binding.closeButton.setOnClickListener { }
        binding.selectButton.setOnClickListener { }
    }

    private fun prepareClickEvent() {
        binding.closeButton.setOnClickListener {
            // Ignores taps while the list is scrolling, because the current position is not
            // settled yet.
            if (!binding.recyclerView.isScrollInProgress()) {
                viewModel.startClickSound()
                viewModel.onCloseButtonClicked()
                startRecyclerViewOutAnimation(
                    onEndEvent = { viewModel.onBackPressed() },
                )
            }
        }

        binding.selectButton.setOnClickListener {
            if (!binding.recyclerView.isScrollInProgress()) {
                viewModel.startClickSound()

                // Uses the same order-based sort as the adapter list, so the visible position maps
                // to the same palette.
                val selectedPalette = getPalettes(requireContext(), viewModel.getBookName()).sortedBy { it.order }.getOrNull(getCurrentItem())
                    ?: return@setOnClickListener

                Log.e("@@@", selectedPalette.isPurchase.toString())
                Log.e("@@@", selectedPalette.id.toString())

                // Called for every selection, including locked ones, before the purchase check.
                viewModel.onPaletteSelected(selectedPalette.id)

                // Only isPurchase == true counts as a paid palette. A paid palette with purchases
                // closes the screen and applies it. A paid palette without purchases opens the
                // locked-content dialog and keeps the screen. A null or false value applies the
                // palette and closes the screen.
                if (selectedPalette.isPurchase != null && selectedPalette.isPurchase != false) {
                    if (viewModel.getIsPalettesPurchased()) {
                        startRecyclerViewOutAnimation(
                            onEndEvent = { viewModel.onBackPressed() },
                            onStartEvent = { viewModel.updateSelectedPalette(selectedPalette.id) },
                        )
                    } else {
                        viewModel.navigateToLockedContentDialog(selectedPalette.id)
                    }
                } else {
                    startRecyclerViewOutAnimation(
                        onEndEvent = { viewModel.onBackPressed() },
                        onStartEvent = { viewModel.updateSelectedPalette(selectedPalette.id) },
                    )
                }

            }
        }
    }
}
