/*
 * Shows subscription detail cards in a horizontal list that pages one card at a time. The set of
 * cards depends on the app type: two cards for COLOR and five otherwise, with texts and some
 * images picked by viewModel.language. initUI stores the requested page in the view model before
 * prepareRecyclerView reads it to scroll that card into its snapped position. When scrolling
 * stops, the fully visible position is written back through viewModel.setPage. Back comes either
 * from a card's back button or from the system back dispatcher, and both reach
 * viewModel.onBackPressed.
 */
package com.t.book.features.subscriptions.detail.presentation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.t.book.core.model.AppType
import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.recyclerview.applyDiffUtil
import com.t.book.core.presentation.localization.Localization
import com.t.book.features.subscriptions.R
import com.t.book.features.subscriptions.databinding.FragmentSubscriptionsDetailBinding
import com.t.book.features.subscriptions.detail.presentation.rv.SubscriptionsDetailAdapter
import com.t.book.features.subscriptions.detail.presentation.rv.SubscriptionsDetailViewHolder
import com.t.book.features.subscriptions.detail.presentation.rv.data.SubscriptionsDetailItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionsDetailFragment : Hilt_SubscriptionsDetailFragment(R.layout.fragment_subscriptions_detail) {

    companion object {

        /* Key */
        private const val ARG_PAGE = "page"
        /**
         * The page index goes into the fragment arguments, so it is still there when the system
         * recreates the fragment; initUI reads it back as the starting card.
         */
        fun newInstance(page: Int): SubscriptionsDetailFragment {
            return SubscriptionsDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PAGE, page)
                }
            }
        }
    }

    /* Declaration*/
    private val binding by ViewBindingDelegate(this, FragmentSubscriptionsDetailBinding::class.java)
    /**
     * Created in prepareRecyclerView; until then it is null and the safe call at applyDiffUtil
     * does nothing.
     */
    private var subscriptionDetailsAdapter: SubscriptionsDetailAdapter? = null
    private val viewModel: SubscriptionsDetailViewModel by viewModels()

    /* Lifecycle */
    override fun initUI() {
        // This must run before prepareRecyclerView, which reads preparedPage. getInt returns 0 for
        // a missing key, so the value is null only when there are no arguments at all.
        viewModel.preparedPage = arguments?.getInt(ARG_PAGE)

        // This creates the adapter, so it has to come before applyDiffUtil fills it.
        prepareRecyclerView()

        // A page index points at different cards depending on app type: page 0 is card "4" under
        // COLOR but card "1" otherwise.
        val subscriptionsDetailItems = if (viewModel.appType == AppType.COLOR) {
            listOf(
                SubscriptionsDetailItem(
                    text = "4",
                    resId = R.drawable.subs_details_coloring_colorer_app,
                    imageSpaceHeight = resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._140sdp),
                    more = viewModel.getColoringMore(viewModel.language)
                ),
                SubscriptionsDetailItem(
                    text = "5",
                    resId = R.drawable.subs_details_palettes,
                    imageSpaceHeight = resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._140sdp),
                    more = viewModel.getPalettesMore(viewModel.language)
                )
            )
        } else {
            listOf(
                SubscriptionsDetailItem(
                    text = "1",
                    resId = R.drawable.subs_details_apps,
                    imageSpaceHeight = resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._90sdp),
                    more = Localization.SubscriptionsDetail.booksMore(viewModel.language)
                ),
                SubscriptionsDetailItem(
                    text = "2",
                    resId = R.drawable.subs_details_multiple_platforms,
                    imageSpaceHeight = resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._56sdp),
                    more = Localization.SubscriptionsDetail.platformMore(viewModel.language)
                ),
                SubscriptionsDetailItem(
                    text = "3",
                    resId = when (viewModel.language) {
                        // The when has no else branch, so any new Language value needs its own
                        // branch here and at the coloring image for this to compile.
                        Language.UK -> R.drawable.subs_details_reader_uk
                        Language.PL -> R.drawable.subs_details_reader_pl
                        Language.EN -> R.drawable.subs_details_reader_en
                    },
                    imageSpaceHeight = resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._140sdp),
                    more = viewModel.getNarrationMore(viewModel.language)
                ),
                SubscriptionsDetailItem(
                    text = "4",
                    resId = when (viewModel.language) {
                        Language.UK -> R.drawable.subs_details_coloring_uk
                        Language.PL -> R.drawable.subs_details_coloring_pl
                        Language.EN -> R.drawable.subs_details_coloring_en
                    },
                    imageSpaceHeight = resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._140sdp),
                    more = viewModel.getColoringMore(viewModel.language)
                ),
                SubscriptionsDetailItem(
                    text = "5",
                    resId = R.drawable.subs_details_palettes,
                    imageSpaceHeight = resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._140sdp),
                    more = viewModel.getPalettesMore(viewModel.language)
                )
            )
        }

        // The whole list is submitted at once, and every image height is already turned into
        // pixels.
        subscriptionDetailsAdapter?.applyDiffUtil(subscriptionsDetailItems)

        prepareClickEvent()
    }

    private fun prepareRecyclerView() {
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()

        // With no prepared page, the list simply starts at its first card.
        viewModel.preparedPage?.let { preparedPage ->
            prepareRecyclerViewWithPage(linearLayoutManager, snapHelper, preparedPage)
        }

        // A card's back button plays the click sound, then navigates. Unlike system back, it is
        // not blocked by animationOnProgress or navigationOnProgress.
        subscriptionDetailsAdapter = SubscriptionsDetailAdapter(object :
            SubscriptionsDetailViewHolder.Contract {
            override fun onBackClick() {
                viewModel.startClickSound()
                viewModel.onBackPressed()
            }

        })
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            isNestedScrollingEnabled = false
            adapter = subscriptionDetailsAdapter
            hasFixedSize()

            // PagerSnapHelper makes a swipe or fling settle on exactly one card.
            snapHelper.attachToRecyclerView(this)
            binding.pageIndicator.attachToRecyclerView(this)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Acting only on idle means setPage gets the final snapped card, not the
                    // positions passed during a swipe.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val currentItem = getCurrentItem()
                        viewModel.setPage(currentItem)
                    }
                }
            })
        }
    }

    /**
     * findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no card is
     * fully visible, and that value would then be passed to setPage.
     */
    private fun getCurrentItem(): Int {
        return (binding.recyclerView.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()
    }

    fun prepareRecyclerViewWithPage(
        linearLayoutManager: LinearLayoutManager,
        snapHelper: PagerSnapHelper,
        preparedPage: Int
    ) {
        // scrollToPosition only brings the card into view, usually aligned to an edge rather than
        // where the snap helper would center it.
        linearLayoutManager.scrollToPosition(preparedPage)

        // Once laid out, shift the prepared page onto the snap position
        OneShotPreDrawListener.add(binding.recyclerView) {
            // If the card has no view after the first layout, the list keeps whatever position
            // scrollToPosition gave it.
            val snapView = linearLayoutManager.findViewByPosition(preparedPage) ?: return@add
            val snapDistance =
                snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, snapView)
                    ?: return@add
            // For a snap distance of 40 px, the card is placed at offset -40, so it sits where the
            // snap helper would leave it if it had started at offset 0.
            linearLayoutManager.scrollToPositionWithOffset(preparedPage, -snapDistance[0])
        }
    }

    /* ClickListeners */
    fun prepareClickEvent() {}

    /* Listeners */
    override fun initBackButtonClick() {
        super.initBackButtonClick()

        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A back press during an animation is dropped, not queued.
                if (animationOnProgress) return

                // After the first press navigationOnProgress stays true, so more presses cannot
                // navigate twice; nothing here sets it back to false.
                if (!navigationOnProgress) {
                    viewModel.onBackPressed()
                    navigationOnProgress = true
                }
            }
        })
    }
}
