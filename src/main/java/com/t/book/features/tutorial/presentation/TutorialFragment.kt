/*
 * Shows a paged tutorial, either the book or the coloring variant, in a RecyclerView that the user
 * cannot scroll and that advances only when the view model's page state changes. initUI hides
 * every child view, then waits for a layout pass before it builds the adapter from the root width,
 * loads the page list from a JSON asset and starts observing commands and state. A two-step fade
 * brings in the background image and then the list; closing fades them out in reverse before
 * delegating to the view model. The shared animationOnProgress flag links the in and out
 * sequences.
 */
package com.t.book.features.tutorial.presentation

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.base.recyclerview.applyDiffUtil
import com.t.book.core.presentation.model.tutorial.TutorialDataItem
import com.t.book.core.presentation.model.tutorial.TutorialType
import com.t.book.core.presentation.model.tutorial.translate
import com.t.book.core.presentation.model.tutorial.translateImage
import com.t.book.core.presentation.utils.getBitmapFromAttributeWithHeight
import com.t.book.core.presentation.utils.getTutorialItems
import com.t.book.features.tutorial.R
import com.t.book.features.tutorial.databinding.FragmentTutorialBinding
import com.t.book.features.tutorial.presentation.rv.NoScrollLinearLayoutManager
import com.t.book.features.tutorial.presentation.rv.TutorialAdapter
import com.t.book.features.tutorial.presentation.rv.data.TutorialItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment(R.layout.fragment_tutorial) {

    /**
     * Stays null until prepareRecyclerView runs; the safe call in updateRecyclerViewData means
     * data is dropped silently if that order is reversed.
     */
    private var bookTutorialAdapter: TutorialAdapter? = null

    val TAG: String = "TutorialFragment"

    private val viewModel: TutorialViewModel by viewModels()
    private val binding: FragmentTutorialBinding by ViewBindingDelegate(this, FragmentTutorialBinding::class.java)

    /**
     * Starts at 0 rather than null, so an initial state on page 0 causes no scroll.
     */
    private var lastRenderedPage: Int? = 0

    override fun initUI() {
        // The type is read back from the arguments written by newInstance; the view model's
        // tutorialType must be set here before updateRecyclerViewData branches on it.
        viewModel.prepareData(arguments?.getSerializable(ARG_TYPE) as TutorialType?)

        hideContent()

        // Posting defers the setup until the root has been laid out, because prepareRecyclerView
        // sizes images from binding.root.width, which is 0 before layout.
        binding.root.post {
            prepareRecyclerView()
            updateRecyclerViewData()

            viewModel.observeCommands(viewLifecycleOwner, this)

            observeState()
            startContentInAnimation()
        }
    }

    private fun updateRecyclerViewData() {
        val tutorialData = when (viewModel.tutorialType) {
            // Each tutorial type has its own JSON asset listing the pages.
            TutorialType.BOOK -> getTutorialItems(requireContext(), "booktutorial/book_tutorial.json")
            TutorialType.COLORING -> getTutorialItems(requireContext(), "coloringtutorial/coloring_tutorial.json")
        }

        // isTutorialShown is read here, before setTutorialShown runs at the end of the
        // in-animation. The first viewing therefore still includes the hidable items. The value is
        // kept in the arguments, so a recreated fragment builds the same list.
        val tutorialShown = arguments?.let { args ->
            if (!args.containsKey(ARG_TUTORIAL_SHOWN)) args.putBoolean(ARG_TUTORIAL_SHOWN, viewModel.isTutorialShown())
            args.getBoolean(ARG_TUTORIAL_SHOWN)
        } ?: viewModel.isTutorialShown()
        // If the tutorial was already seen, pages flagged hidable are dropped; for example, five
        // pages with two hidable leave three.
        val filteredTutorialData = if (tutorialShown) {
            tutorialData.filter { !it.hidable }
        } else {
            tutorialData
        }

        // The page count is the filtered size, so the view model's paging matches what the adapter
        // actually holds.
        viewModel.setPagesCount(filteredTutorialData.size)

        val requiredHeight = requireContext().resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._110sdp)
        bookTutorialAdapter?.applyDiffUtil(
            filteredTutorialData.mapIndexed { index, item ->
                item.toBookTutorialItem(
                    language = viewModel.currentLanguage,
                    requiredHeight = requiredHeight,
                    isLast = index == filteredTutorialData.lastIndex
                )
            }
        )
    }

    fun TutorialDataItem.toBookTutorialItem(
        language: Language,
        requiredHeight: Int,
        isLast: Boolean
    ): TutorialItem {
        // Prefers a fixed image name, otherwise the language-specific name from translatedImage,
        // otherwise an empty name.
        val image = image ?: translatedImage?.let { language.translateImage(it) } ?: ""
        return TutorialItem(
            title = title?.let { language.translate(it) },
            description = language.translate(description),
            imageBitmap = when (viewModel.tutorialType) {
                // The asset folder follows the tutorial type, matching the JSON file chosen in
                // updateRecyclerViewData.
                TutorialType.BOOK -> requireContext().getBitmapFromAttributeWithHeight(
                    "booktutorial/images/${image}",
                    requiredHeight
                )

                TutorialType.COLORING -> requireContext().getBitmapFromAttributeWithHeight(
                    "coloringtutorial/images/${image}",
                    requiredHeight
                )
            },
            isLast = isLast
        )
    }

    fun prepareRecyclerView() {
        val imageWidth = binding.root.width
        // Scales the root width by 440/660, so a 1080 px wide root yields 720; that value is
        // passed to the adapter as requiredWidth.
        val imageHeight = (imageWidth.toDouble() / 660.0 * 440.0).toInt()

        val layoutManager = NoScrollLinearLayoutManager(requireContext())

        bookTutorialAdapter = TutorialAdapter(
            isTutorialSeen = viewModel.isTutorialShown(),
            onButtonClicked = {
                viewModel.startClickSound()
                viewModel.onNextButtonClicked()
            },
            onCloseButtonClicked = {
                viewModel.startClickSound()
                startRecyclerViewOutAnimation {
                    viewModel.onBackPressed()
                }
            },
            requiredWidth = imageHeight,
            language = viewModel.currentLanguage
        )

        binding.recyclerView.apply {
            // NoScrollLinearLayoutManager is used so pages change only through
            // smoothScrollToPosition from observeState.
            this.layoutManager = layoutManager
            this.isNestedScrollingEnabled = false
            this.adapter = bookTutorialAdapter
            this.hasFixedSize()
        }
    }

    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) { state: TutorialViewModel.State ->
            // This condition makes sure we don't scroll when the page state didn't change
            state.page.also {
                if (lastRenderedPage == null || lastRenderedPage != it)
                    // Scrolls to the page index, which is also an adapter position, since one item
                    // is shown per page.
                    binding.recyclerView.smoothScrollToPosition(state.page)
            }
            lastRenderedPage = state.page
        }
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()
        // An enabled callback consumes the system back press, so this screen can be left only
        // through the close button.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //DO NOTHING
            }
        }
        // Registered with the fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun startContentInAnimation() {
        // First fades the background image in over 300 ms; the list follows only when this ends.
        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.imageView,
            ),
            values = floatArrayOf(0f, 1f),
            duration = 300L,
            onEnd = {
                startRecyclerViewInAnimation()
            }
        ).start()
    }

    private fun startRecyclerViewInAnimation() {
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.recyclerView),
            values = floatArrayOf(0f, 1f),
            duration = 300L,
            onEnd = {
                animationOnProgress = false
                viewModel.setTutorialShown()
            }
        ).start()
    }

    private fun startContentOutAnimation(onEndEvent: () -> Unit) {
        // Second half of closing: fades the image out and then runs the caller's action.
        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.imageView,
            ),
            values = floatArrayOf(1f, 0f),
            onStart = {
                animationOnProgress = true
            },
            onEnd = {
                onEndEvent.invoke()
            },
            duration = 300L
        ).start()
    }

    fun startRecyclerViewOutAnimation(onEndEvent: () -> Unit) {
        // While an animation is flagged in progress, repeated close taps are ignored, so only one
        // fade-out chain and one back action start.
        if (animationOnProgress) return
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.recyclerView),
            values = floatArrayOf(1f, 0f),
            onStart = {
                animationOnProgress = true
            },
            onEnd = {
                startContentOutAnimation(onEndEvent)
            },
            duration = 300L
        ).start()
    }

    /**
     * Sets every direct child of the root to alpha 0, so the fade-in animators start from
     * invisible content.
     */
    private fun hideContent() =
        binding.root.children.forEach {
            it.alpha = 0f
        }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_TUTORIAL_SHOWN = "tutorialShown"

        /**
         * Only the type is stored; ARG_TUTORIAL_SHOWN is added to the same bundle later, the first
         * time updateRecyclerViewData runs.
         */
        fun newInstance(tutorialType: TutorialType) = TutorialFragment().apply {
            arguments = bundleOf(ARG_TYPE to tutorialType)
        }
    }
}
