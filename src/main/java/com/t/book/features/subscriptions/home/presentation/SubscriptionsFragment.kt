/*
 * Shows a subscription purchase screen with a horizontal list of plans, localized feature rows,
 * and links for restoring purchases, terms of use and privacy policy. initUI sizes the close
 * button after layout and builds the plan adapter, whose three row contracts all forward the
 * tapped plan to viewModel.onPurchasePlanClicked. It then wires the click listeners and starts
 * observing view-model commands and state. Each state emission re-applies text in
 * state.currentLanguage, diffs productsList into the adapter, and toggles the progress, plan list
 * and purchase button views. Back presses go through a dispatcher callback that is ignored while
 * animationOnProgress or navigationOnProgress is set.
 */
package com.t.book.features.subscriptions.home.presentation

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.t.book.core.model.AppType
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.recyclerview.applyDiffUtil
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.calculatePadding
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.core.presentation.utils.underline
import com.t.book.features.subscriptions.R
import com.t.book.features.subscriptions.databinding.FragmentSubscriptionsBinding
import com.t.book.features.subscriptions.home.presentation.rv.BasePlanViewHolder
import com.t.book.features.subscriptions.home.presentation.rv.BasePlanWithDiscountViewHolder
import com.t.book.features.subscriptions.home.presentation.rv.BasePlanWithTrialViewHolder
import com.t.book.features.subscriptions.home.presentation.rv.SubscriptionPlansAdapter
import com.t.book.features.subscriptions.home.presentation.rv.SubscriptionPlansItemDecoration
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanItem
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanWithDiscountItem
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanWithTrialItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionsFragment :
    Hilt_SubscriptionsFragment(R.layout.fragment_subscriptions) {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * and is not shared with the activity.
     */
    private val viewModel: SubscriptionsViewModel by viewModels()
    private val binding by ViewBindingDelegate(this, FragmentSubscriptionsBinding::class.java)

    /**
     * Nullable because it is only created in initUI, which runs before observeState registers, so
     * the safe call in the observer finds it already set.
     */
    private var subscriptionPlansAdapter: SubscriptionPlansAdapter? = null

    override fun initUI() {
        // Root size is only known after layout, so the close button margins are applied in a post.
        binding.root.post {
            // These are read inside the post because before the first layout pass the root width
            // and height would still be 0.
            val rootWidth  = binding.root.width
            val rootHeight = binding.root.height

            // calculatePadding returns a pair that is destructured into the close button's end
            // margin and top margin.
            val (padding, marginTop) = calculatePadding(
                rootWidth,
                rootHeight,
                requireContext(),
            )

            val closeBtnLP = binding.closeButton.layoutParams as ConstraintLayout.LayoutParams
            closeBtnLP.setMarginEnd(padding)
            closeBtnLP.topMargin = marginTop
            // The params are assigned back because setLayoutParams requests a new layout, so the
            // changed margins take effect.
            binding.closeButton.layoutParams = closeBtnLP
        }
        // The three text links are only underlined here; their text is set later by observeState
        // on every state emission.
        binding.restorePurchases.underline()
        binding.termsOfUseLabel.underline()
        binding.privacyPolicyLabel.underline()

        // The list is horizontal and not reversed, so the plans scroll left to right in list
        // order.
        val plansLayoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        // Each of the three row types calls the same view-model method with the item's productId
        // and basePlanId, with planPrice passed as planName and discountLabelValue as
        // discountPrice.
        subscriptionPlansAdapter = SubscriptionPlansAdapter(
            basePlanItemContract = object : BasePlanViewHolder.Contract {
                override fun onClick(item: BasePlanItem) {
                    viewModel.onPurchasePlanClicked(
                        productId = item.productId,
                        basePlanId = item.basePlanId,
                        planName = item.planPrice,
                        discountPrice = item.discountLabelValue,
                    )
                }
            },
            basePlanWithTrialItemContract = object : BasePlanWithTrialViewHolder.Contract {
                override fun onClick(item: BasePlanWithTrialItem) {
                    viewModel.onPurchasePlanClicked(
                        productId = item.productId,
                        basePlanId = item.basePlanId,
                        planName = item.planPrice,
                        discountPrice = item.discountLabelValue,
                    )
                }
            },
            bestPricePlanItemContract = object : BasePlanWithDiscountViewHolder.Contract {
                override fun onClick(item: BasePlanWithDiscountItem) {
                    viewModel.onPurchasePlanClicked(
                        productId = item.productId,
                        basePlanId = item.basePlanId,
                        planName = item.planPrice,
                        discountPrice = item.discountLabelValue,
                    )
                }
            },
        )
        binding.plansRecyclerView.apply {
            layoutManager = plansLayoutManager
            // Turning off nested scrolling keeps this horizontal list from passing its scrolls on
            // to a scrolling parent.
            isNestedScrollingEnabled = false
            adapter = subscriptionPlansAdapter
            hasFixedSize()
            addItemDecoration(SubscriptionPlansItemDecoration())
        }

        changeGuidelineWithCameraInset()
        prepareClickEvent()

        // Commands are bound to viewLifecycleOwner, so they are delivered only while the
        // fragment's view exists.
        viewModel.observeCommands(viewLifecycleOwner, this)

        observeState()
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()
        // The callback is enabled from the start. Because it is registered with the fragment as
        // its lifecycle owner, the dispatcher calls it only while the fragment is at least started
        // and removes it when the fragment is destroyed.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (animationOnProgress) return
                if (navigationOnProgress) return

                viewModel.onSystemBackPressed()
                viewModel.onBackPressed()
                // The flag is set after both view-model calls, so further presses are swallowed by
                // the guard above; nothing in this class sets it back to false.
                navigationOnProgress = true
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback,
        )
    }

    private fun observeState() {
        // Every emission re-applies all labels from state.currentLanguage, so a change of language
        // updates the whole screen through this one path.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            with(binding) {
                label.setTextIfDistinct(
                    Localization.Subscriptions.whyChooseSubscription(state.currentLanguage),
                )
                crossAppLabel.setTextIfDistinct(
                    Localization.Subscriptions.fullAccessToCrossApp(state.currentLanguage),
                )
                multiplePlatformsLabel.setTextIfDistinct(
                    Localization.Subscriptions.usageAcrossMultiplePlatforms(
                        state.currentLanguage,
                    ),
                )
                narratorLabel.setTextIfDistinct(
                    Localization.Subscriptions.readingAlongWithNarration(state.currentLanguage),
                )

                // For COLOR the coloring row shows the all-pictures text, and every other app type
                // gets the beloved-characters text.
                if (viewModel.getAppType() == AppType.COLOR) {
                    coloringLabel.setTextIfDistinct(
                        Localization.Subscriptions.accessToAllPictures(state.currentLanguage),
                    )
                } else {
                    coloringLabel.setTextIfDistinct(
                        Localization.Subscriptions.coloringBelovedCharacters(state.currentLanguage),
                    )
                }

                palettesLabel.setTextIfDistinct(
                    Localization.Subscriptions.accessToAllColoringPalettes(state.currentLanguage),
                )
                restorePurchases.setTextIfDistinct(
                    Localization.Subscriptions.restorePurchases(state.currentLanguage),
                )
                learnMore.setTextIfDistinct(
                    Localization.Subscriptions.learnMore(state.currentLanguage),
                )
                termsOfUseLabel.setTextIfDistinct(
                    Localization.Subscriptions.termsOfUse(state.currentLanguage),
                )
                privacyPolicyLabel.setTextIfDistinct(
                    Localization.Subscriptions.privacyPolicy(state.currentLanguage),
                )

                // The safe call does nothing if the adapter has not been created.
                subscriptionPlansAdapter?.applyDiffUtil(state.productsList)

                if (state.isProgress) {
                    progressBarContainer.isVisible = true
                } else {
                    progressBarContainer.isGone = true
                }

                // An empty productsList shows plansProgressBar in place of the list and hides the
                // purchase button. Once any product is present, the list and the button appear
                // instead.
                if (state.productsList.isNotEmpty()) {
                    purchaseButton.isVisible = true
                    plansProgressBar.isGone = true
                    plansRecyclerView.isVisible = true
                    purchaseButton.isVisible = true
                } else {
                    purchaseButton.isGone = true
                    plansProgressBar.isVisible = true
                    plansRecyclerView.isGone = true
                    purchaseButton.isGone = true
                }

                // selectedItemIdentifier is a nullable pair whose Boolean second element picks the
                // label. For example, a pair ending in true shows startFreeTrial, while null or
                // false shows choose.
                if (state.selectedItemIdentifier?.second == true) {
                    purchaseButton.setTextIfDistinct(
                        Localization.Subscriptions.startFreeTrial(state.currentLanguage),
                    )
                } else {
                    purchaseButton.setTextIfDistinct(
                        Localization.Subscriptions.choose(state.currentLanguage),
                    )
                }

                // Only COLOR hides these three rows. There is no else branch, so for other app
                // types they keep whatever visibility they already have.
                if (viewModel.getAppType() == AppType.COLOR) {
                    crossAppContainer.isGone = true
                    multiplePlatformsContainer.isGone = true
                    narratorContainer.isGone = true
                }
            }
        }
    }

    private fun changeGuidelineWithCameraInset() {
        // displayCutout exists only from API 28 (P), so older devices keep the layout's margin.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val learnMoreParams = binding.learnMoreContainer.layoutParams as ConstraintLayout.LayoutParams
            val layoutMarginStart = learnMoreParams.marginStart

            // If the decor view has no root insets yet or the screen has no cutout, the chain
            // yields null and the margin is left unchanged.
            val cutout = requireActivity().window?.decorView?.rootWindowInsets?.displayCutout
            val safeInsetLeft = cutout?.safeInsetLeft

            safeInsetLeft?.let {
                // The margin only ever grows. A 16 px margin with an 80 px safe inset becomes 80
                // px, while an inset of 0 keeps 16 px.
                if (it > layoutMarginStart) {
                    learnMoreParams.marginStart = it
                    binding.learnMoreContainer.layoutParams = learnMoreParams
                }
            }
        }
    }

    /**
     * The detail position indexes follow screen order: the first three rows are 0, 1 and 2.
     * Coloring and palettes are 3 and 4 for BOOK, and 0 and 1 for any other type, which matches
     * COLOR screens where the first three rows are hidden.
     */
    fun prepareClickEvent() {
        binding.crossAppContainer.setOnClickListener {
            viewModel.startClickSound()
            viewModel.navigateToSubscriptionsDetail(subscriptionsDetailItemPosition = 0)
        }
        binding.multiplePlatformsContainer.setOnClickListener {
            viewModel.startClickSound()
            viewModel.navigateToSubscriptionsDetail(subscriptionsDetailItemPosition = 1)
        }
        binding.narratorContainer.setOnClickListener {
            viewModel.startClickSound()
            viewModel.navigateToSubscriptionsDetail(subscriptionsDetailItemPosition = 2)
        }
        binding.coloringContainer.setOnClickListener {
            viewModel.startClickSound()
            viewModel.navigateToSubscriptionsDetail(
                subscriptionsDetailItemPosition = if (viewModel.getAppType() == AppType.BOOK) 3 else 0,
            )
        }
        binding.palettesContainer.setOnClickListener {
            viewModel.startClickSound()
            viewModel.navigateToSubscriptionsDetail(
                subscriptionsDetailItemPosition = if (viewModel.getAppType() == AppType.BOOK) 4 else 1,
            )
        }
        // Close calls onCloseButtonClicked and then onBackPressed directly. Unlike the system back
        // callback, it does not check the animation or navigation flags.
        binding.closeButton.setOnClickListener {
            viewModel.startClickSound()
            viewModel.onCloseButtonClicked()
            viewModel.onBackPressed()
        }

        binding.restorePurchases.setOnClickListener {
            viewModel.startClickSound()
            viewModel.restorePurchases()
        }

        // Passes null rather than an index; this is the only detail entry point here that does so.
        binding.learnMoreContainer.setOnClickListener {
            viewModel.startClickSound()
            viewModel.navigateToSubscriptionsDetail(
                subscriptionsDetailItemPosition = null,
            )
        }

        binding.termsOfUseLabel.setOnClickListener {
            viewModel.startClickSound()
            viewModel.openTermsOfUse()
        }

        binding.privacyPolicyLabel.setOnClickListener {
            viewModel.startClickSound()
            viewModel.openPrivacyPolicy()
        }

        // Passes the host activity, and it is the only listener here that does not call
        // startClickSound.
        binding.purchaseButton.setOnClickListener {
            viewModel.startPurchaseProcess(requireActivity())
        }
    }
}
