/*
 * Runs the account screen: a left menu switches the content area between profile, subscription and
 * shared-profile panels, all rendered from the view model's state LiveData. initUI builds the Sign
 * in with Apple settings for the BOOK app, positions the close button after layout, hides the
 * animated views and fades them in, then starts observing commands and state. The
 * animationOnProgress and navigationOnProgress flags gate the close button and system back. While
 * a fade runs, every menu and close listener is swapped for an empty one. Confirmation and promo
 * code dialogs report analytics events to the view model before calling its actions.
 */
package com.t.book.features.account.presentation

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.t.book.core.model.AppType
import com.t.book.core.model.analytics.AlertEvents
import com.t.book.core.model.analytics.AlertType
import com.t.book.core.model.analytics.ButtonType
import com.t.book.core.model.model.getExpirationDateString
import com.t.book.core.model.model.isSubscriptionActive
import com.t.book.core.model.model.isSubscriptionCanBeManaged
import com.t.book.core.model.model.isSubscriptionFromPromoCode
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.calculatePadding
import com.t.book.core.presentation.utils.makeLinks
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.core.presentation.utils.underline
import com.t.book.features.account.R
import com.t.book.features.account.databinding.FragmentAccountNewBinding
import com.t.book.features.account.lib.SignInWithAppleConfiguration
import com.t.book.features.account.lib.SignInWithAppleResult
import com.t.book.features.account.lib.SignInWithAppleService
import com.t.book.features.account.presentation.AccountViewModel.SelectedState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountFragment: Hilt_AccountFragment(R.layout.fragment_account_new) {

    /**
     * Stays null unless initUI runs with appType BOOK; the shared-profile panel reads it with a
     * non-null assertion when it wires the Apple button.
     */
    private var configuration: SignInWithAppleConfiguration? = null

    private val viewModel: AccountViewModel by viewModels()

    private val binding by ViewBindingDelegate(this, FragmentAccountNewBinding::class.java)

    /**
     * Declared as a member extension so the click handler can reach viewModel. It builds one
     * SignInWithAppleService per call and keeps it in the listener's closure. Each click first
     * reports the sign-up click through the view model, then shows the service. Calling it again
     * on the same view replaces both the listener and its service.
     */
    fun View.setUpSignInWithAppleOnClick(
        fragmentManager: FragmentManager,
        configuration: SignInWithAppleConfiguration,
        callback: (SignInWithAppleResult) -> Unit
    ) {
        // The view id in the tag keeps dialogs for different buttons apart in the fragment
        // manager; for the same view the tag is identical on every call.
        val fragmentTag = "SignInWithAppleButton-$id-SignInWebViewDialogFragment"
        val service = SignInWithAppleService(fragmentManager, fragmentTag, configuration, callback)
        setOnClickListener {
            viewModel.onSignUpWithAppleClicked()
            service.show()
        }
    }

    /**
     * Order matters here: the views are set to alpha 0 before the fade-in starts, and the
     * fade-in's onStart loads the user, so state arrives while the views are appearing.
     */
    override fun initUI() {
        viewModel.backgroundSaturation = 0f
        // Only the BOOK app gets an Apple sign-in configuration; in other apps configuration stays
        // null.
        if (viewModel.appType == AppType.BOOK) {
            configuration =
                SignInWithAppleConfiguration.Builder()
                    .clientId(viewModel.appleClientId)
                    .redirectUri(viewModel.appleRedirectUri)
                    .responseType(SignInWithAppleConfiguration.ResponseType.ALL)
                    .scope(SignInWithAppleConfiguration.Scope.ALL)
                    .build()
        }

        // Posting defers the measurement until after the root has been laid out, so width and
        // height are real sizes rather than zero.
        binding.root.post {
            val width = binding.root.width
            val height = binding.root.height
            val (marginEnd, marginTop) = calculatePadding(width, height, requireContext())
            val params = (binding.closeButton.layoutParams as ConstraintLayout.LayoutParams)
            params.marginEnd = marginEnd.toInt()
            params.topMargin = marginTop.toInt()
            // Reassigning layoutParams, not only mutating the object, is what makes the view
            // request a new layout with the new margins.
            binding.closeButton.layoutParams = params
        }

        hideAllContent()
        startInAnimation()

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // not doubled when the view is recreated.
        viewModel.observeCommands(viewLifecycleOwner, this)
        observeState()
    }

    private fun observeState() {
        // Each emission re-renders the whole screen: labels, the visibility of every container and
        // the click listeners of the shown panel are set again, so the listeners always match the
        // latest state.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            // Left side menu
            binding.parentsCornerLabel.setTextIfDistinct(Localization.Account.parentsCorner(state.currentLanguage))
            binding.profile.setTextIfDistinct(Localization.Account.profile(state.currentLanguage))
            binding.mySubscriptions.setTextIfDistinct(Localization.Account.mySubscriptions(state.currentLanguage))
            binding.sharedProfile.setTextIfDistinct(Localization.Account.sharedProfile(state.currentLanguage))
            binding.signOut.setTextIfDistinct(Localization.Account.signOut(state.currentLanguage))

            // Hide shared profile for Color app
            if (viewModel.appType == AppType.COLOR) {
                binding.sharedProfile.visibility = View.GONE
            }

            when {
                // Loading takes priority over error: with isLoading and isError both true, only
                // the spinner is shown.
                state.isLoading -> {
                    binding.progressBarContainer.visibility = View.VISIBLE
                    binding.noLinkedAccountContainer.visibility = View.GONE
                    binding.linkedAccountContainer.visibility = View.GONE
                    binding.accountInfoContainer.visibility = View.GONE
                    binding.noLinkedAccountContainer.visibility = View.GONE
                    binding.subscriptionContainer.visibility = View.GONE
                    binding.noSubscriptionsContainer.visibility = View.GONE
                    binding.failedToConnectContainer.visibility = View.GONE
                }
                // On error every panel and the spinner are hidden and only the failure message is
                // shown, whatever selectedState holds.
                state.isError -> {
                    binding.progressBarContainer.visibility = View.GONE
                    binding.noLinkedAccountContainer.visibility = View.GONE
                    binding.linkedAccountContainer.visibility = View.GONE
                    binding.accountInfoContainer.visibility = View.GONE
                    binding.noLinkedAccountContainer.visibility = View.GONE
                    binding.subscriptionContainer.visibility = View.GONE
                    binding.noSubscriptionsContainer.visibility = View.GONE
                    binding.failedToConnectContainer.visibility = View.VISIBLE
                    binding.failedToConnectLabel.setTextIfDistinct(
                        Localization.Account.failedToConnect(
                            state.currentLanguage
                        )
                    )
                }
                else -> {
                    // All panels are hidden first so that at most one branch below turns a
                    // container back on. A SHARED_PROFILE state whose email is null leaves the
                    // content area empty.
                    binding.progressBarContainer.visibility = View.GONE
                    binding.noLinkedAccountContainer.visibility = View.GONE
                    binding.linkedAccountContainer.visibility = View.GONE
                    binding.accountInfoContainer.visibility = View.GONE
                    binding.noLinkedAccountContainer.visibility = View.GONE
                    binding.subscriptionContainer.visibility = View.GONE
                    binding.noSubscriptionsContainer.visibility = View.GONE
                    binding.failedToConnectContainer.visibility = View.GONE

                    when (state.selectedState) {
                        SelectedState.PROFILE -> {
                            binding.accountInfoContainer.visibility = View.VISIBLE

                            // Builds the greeting from the localized welcome, a comma, the user's
                            // full name and a fixed trailing character.
                            binding.accountInfoName.setTextIfDistinct(
                                Localization.Account.welcome(state.currentLanguage) + ", " + "${state.user?.fullName} \uD83D\uDC4B"
                            )
                            binding.accountInfoLabel.setTextIfDistinct(
                                Localization.Account.yourProfileInformationWillBeHere(
                                    state.currentLanguage
                                )
                            )
                            binding.deleteAccount.setTextIfDistinct(
                                Localization.Account.deleteAccount(state.currentLanguage)
                            )
                            binding.deleteAccount.underline()
                            // The delete link only opens a confirmation dialog; the deletion call
                            // happens solely on that dialog's positive button.
                            binding.deleteAccount.setOnClickListener { showDeleteAccountConfirmationButton() }
                        }
                        SelectedState.SUBSCRIPTIONS -> {
                            // A null subscription means there is nothing to show, so the panel
                            // offers a link to choose one and a promo code link instead.
                            if (state.subscription == null) {
                                binding.noSubscriptionsContainer.visibility = View.VISIBLE
                                // No subscriptions

                                binding.noSubscriptionsLabel.setTextIfDistinct(
                                    Localization.Account.youDontHaveAnySubscription(state.currentLanguage) +
                                        "\n" + Localization.Account.itTimeToChoose(state.currentLanguage) + " \uD83E\uDD17"
                                )
                                // makeLinks gets the localized choose word paired with a listener.
                                // The listener reports the click first and then navigates, because
                                // also runs its block after onChooseSubscriptionClicked returns.
                                binding.noSubscriptionsLabel.makeLinks(
                                    Pair(
                                        Localization.Account.choose(state.currentLanguage),
                                        View.OnClickListener { viewModel.onChooseSubscriptionClicked().also { viewModel.navigateToSubscriptions() } }
                                    )
                                )
                                binding.noSubscriptionsPromoCode.setTextIfDistinct(
                                    Localization.Account.havePromoCode(state.currentLanguage)
                                )
                                // The same localized string is both the label and the link text,
                                // so the whole promo code label acts as the link.
                                binding.noSubscriptionsPromoCode.makeLinks(
                                    Pair(
                                        Localization.Account.havePromoCode(state.currentLanguage),
                                        View.OnClickListener { showPromoCodeDialog() }
                                    )
                                )
                            } else {
                                binding.subscriptionContainer.visibility = View.VISIBLE

                                binding.subscriptionLabel.setTextIfDistinct(
                                    Localization.Account.thankYouForChoosingTheSubscription(
                                        state.currentLanguage
                                    )
                                )

                                binding.subscriptionManage.setTextIfDistinct(
                                    Localization.Account.manageSubscription(state.currentLanguage)
                                )

                                // Active and inactive differ in three ways: the promo code entry
                                // is hidden or shown, the status word is coloured green or red,
                                // and the date line reads expires or expired.
                                if (state.subscription.isSubscriptionActive()) {
                                    binding.subscriptionPromoCodeIcon.visibility = View.GONE
                                    binding.subscriptionPromoCode.visibility = View.GONE

                                    // Example: for the text "Status: Active", with a marker
                                    // appended when the subscription came from a promo code, only
                                    // the word Active gets the green span through
                                    // getHighlightedText.
                                    binding.subscriptionStatus.text = getHighlightedText(
                                        Localization.Account.status(state.currentLanguage) + ": " + Localization.Account.active(state.currentLanguage) + if (state.subscription.isSubscriptionFromPromoCode()) "🎁" else "",
                                        Localization.Account.active(state.currentLanguage),
                                        com.t.book.core.theme.R.color.green_text
                                    )

                                    binding.subscriptionExpiredAt.text =
                                        Localization.Account.expiresAt(state.currentLanguage) + ": ${
                                        state.subscription.getExpirationDateString()
                                        }"
                                } else {
                                    // An inactive subscription can be renewed with a code, so both
                                    // the icon and the underlined label open the promo code
                                    // dialog.
                                    binding.subscriptionPromoCodeIcon.visibility = View.VISIBLE
                                    binding.subscriptionPromoCodeIcon.setOnClickListener { showPromoCodeDialog() }
                                    binding.subscriptionPromoCode.visibility = View.VISIBLE
                                    binding.subscriptionPromoCode.underline()
                                    binding.subscriptionPromoCode.setTextIfDistinct(
                                        Localization.Account.havePromoCode(state.currentLanguage)
                                    )
                                    binding.subscriptionPromoCode.setOnClickListener { showPromoCodeDialog() }

                                    binding.subscriptionStatus.text = getHighlightedText(
                                        Localization.Account.status(state.currentLanguage) + ": " + Localization.Account.notActive(state.currentLanguage) + if (state.subscription.isSubscriptionFromPromoCode()) "🎁" else "",
                                        Localization.Account.notActive(state.currentLanguage),
                                        com.t.book.core.theme.R.color.red_text
                                    )

                                    binding.subscriptionExpiredAt.text =
                                        Localization.Account.expiredAt(state.currentLanguage) + ": ${
                                        state.subscription.getExpirationDateString()
                                        }"
                                }

                                // The manage link appears only when isSubscriptionCanBeManaged is
                                // true. Its click reports the event and then asks the view model
                                // to open the Play Store subscription management page.
                                if (state.subscription.isSubscriptionCanBeManaged().not()) binding.subscriptionManage.visibility = View.GONE
                                else {
                                    binding.subscriptionManage.visibility = View.VISIBLE
                                    binding.subscriptionManage.underline()
                                    binding.subscriptionManage.setOnClickListener {
                                        viewModel.omManageSubscriptionClicked()
                                        viewModel.openLink("http://play.google.com/store/account/subscriptions")
                                    }
                                }

                            }
                        }
                        SelectedState.SHARED_PROFILE -> {
                            // email has three meanings here: null shows no panel, empty means no
                            // linked account, and any other value is the linked address, shown as
                            // is.
                            if (state.email != null) {
                                if (state.email.isEmpty()) {
                                    binding.noLinkedAccountContainer.visibility = View.VISIBLE

                                    binding.noLinkedAccountLabel.setTextIfDistinct(
                                        Localization.Account.sharedAccountInactive(state.currentLanguage)
                                    )
                                    binding.signInWithAppleButtonText.setTextIfDistinct(
                                        Localization.Account.signInWithApple(state.currentLanguage)
                                    )

                                    // Rewired on every emission of this state, which builds a
                                    // fresh SignInWithAppleService each time. configuration must
                                    // be non-null at this point, and initUI sets it only for the
                                    // BOOK app.
                                    binding.signInWithApple.setUpSignInWithAppleOnClick(
                                        requireActivity().supportFragmentManager,
                                        configuration!!
                                    ) { result ->
                                        when (result) {
                                            is SignInWithAppleResult.Success -> {
                                                android.util.Log.e(
                                                    "@@@",
                                                    "SignInWithAppleResult success"
                                                )
                                                // Only a success result reaches the view model;
                                                // failure and cancel are just logged and leave the
                                                // panel unchanged.
                                                viewModel.attachApple(result.authorizationCode)
                                            }
                                            is SignInWithAppleResult.Failure -> {
                                                android.util.Log.e(
                                                    "@@@",
                                                    "SignInWithAppleResult failure"
                                                )
                                            }
                                            is SignInWithAppleResult.Cancel -> {
                                                android.util.Log.e(
                                                    "@@@",
                                                    "SignInWithAppleResult user cancel"
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    binding.linkedAccountContainer.visibility = View.VISIBLE

                                    binding.linkedAccountInfo.setTextIfDistinct(state.email)
                                    binding.unlink.setTextIfDistinct(
                                        Localization.Account.unlink(
                                            state.currentLanguage
                                        )
                                    )
                                    binding.unlink.underline()
                                    // Unlinking goes through a confirmation dialog; userDetach
                                    // runs only from that dialog's OK button.
                                    binding.unlink.setOnClickListener { detachProfileConfirmation() }
                                    binding.linkedAccountLabel.setTextIfDistinct(
                                        Localization.Account.sharedAccountActive(state.currentLanguage)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Colours the first occurrence of highlightText within fullText. Example: fullText "Status:
     * Active" with highlightText "Active" gives start 8 and end 14, so only those six characters
     * change colour. The caller must pass a highlightText that occurs in fullText. highlightColor
     * is a colour resource id, resolved through ContextCompat.
     */
    fun getHighlightedText(
        fullText: String,
        highlightText: String,
        highlightColor: Int
    ): SpannableString {
        val spannableString = SpannableString(fullText)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text later inserted at either edge of the range out
        // of the colour.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), highlightColor)),
            fullText.indexOf(highlightText), fullText.indexOf(highlightText) + highlightText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * All four dialogs follow one pattern. Each button first reports an Action event with its
     * alert and button type, then does its work and cancels the dialog. The Present event is
     * reported right after show. Dismissing with back or an outside tap, which setCancelable(true)
     * allows, reports no Action event.
     */
    fun detachProfileConfirmation() {
        val dialog =
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3
            )
        dialog.setTitle(Localization.Account.detachProfile(language = viewModel.currentLanguage))
        dialog.setCancelable(true)

        dialog.setPositiveButton(
            Localization.Buttons.ok(language = viewModel.currentLanguage)
        ) { d, _ ->
            viewModel.addEvent(AlertEvents.Action(AlertType.DETACH_PROFILE, ButtonType.OK))

            // Detaching happens only after the OK event has been reported.
            viewModel.userDetach()
            d.cancel()
        }

        dialog.setNegativeButton(
            Localization.Account.cancel(language = viewModel.currentLanguage)
        ) { d, _ ->
            viewModel.addEvent(AlertEvents.Action(AlertType.DETACH_PROFILE, ButtonType.CANCEL))
            d.cancel()
        }
        dialog.show()
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.DETACH_PROFILE))
    }

    /**
     * Follows the same pattern as the detach dialog, plus a message that explains the deletion;
     * onUserDeleteClicked runs only from the Delete button.
     */
    fun showDeleteAccountConfirmationButton() {
        val dialog =
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3
            )
        dialog.setTitle(Localization.Account.deleteAccountTitle(language = viewModel.currentLanguage))
        dialog.setMessage(Localization.Account.deleteAccountInfo(language = viewModel.currentLanguage))
        dialog.setCancelable(true)

        dialog.setPositiveButton(
            Localization.Account.delete(language = viewModel.currentLanguage)
        ) { d, _ ->
            viewModel.addEvent(AlertEvents.Action(AlertType.DELETE_ACCOUNT, ButtonType.DELETE))

            viewModel.onUserDeleteClicked()
            d.cancel()
        }

        dialog.setNegativeButton(
            Localization.Account.cancel(language = viewModel.currentLanguage)
        ) { d, _ ->
            viewModel.addEvent(AlertEvents.Action(AlertType.DELETE_ACCOUNT, ButtonType.CANCEL))
            d.cancel()
        }
        dialog.show()
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.DELETE_ACCOUNT))
    }

    /**
     * Opened by the sign-out menu item; onSignOutClicked runs only from OK.
     */
    fun showQuitConfirmationButton() {
        val dialog =
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3
            )
        dialog.setTitle(Localization.Account.signOutInfo(language = viewModel.currentLanguage))
        dialog.setCancelable(true)

        dialog.setPositiveButton(
            Localization.Buttons.ok(language = viewModel.currentLanguage)
        ) { d, _ ->
            viewModel.addEvent(AlertEvents.Action(AlertType.QUIT, ButtonType.OK))

            viewModel.onSignOutClicked()
            d.cancel()
        }

        dialog.setNegativeButton(
            Localization.Account.cancel(language = viewModel.currentLanguage)
        ) { d, _ ->
            viewModel.addEvent(AlertEvents.Action(AlertType.QUIT, ButtonType.CANCEL))
            d.cancel()
        }
        dialog.show()
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.QUIT))
    }


    /**
     * Shows an input field inflated from promo_code_item and passes a code to the view model only
     * if it has the expected shape.
     */
    fun showPromoCodeDialog() {
        val dialog =
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3
            )
        dialog.setTitle(Localization.Account.enterCode(language = viewModel.currentLanguage))

        val inflater = LayoutInflater.from(requireContext())
        // Inside its own initializer the local view is not yet in scope, so view here is the
        // fragment's root view, used only as the parent for layout parameters. Because
        // attachToRoot is false, the input is not added to it. After this line the local shadows
        // the fragment property.
        val view = inflater.inflate(R.layout.promo_code_item, (view as ViewGroup?), false)
        val input = view.findViewById<View>(R.id.input) as TextInputEditText

        dialog.setView(view)
        dialog.setCancelable(true)
        dialog.setPositiveButton(
            Localization.Account.redeem(language = viewModel.currentLanguage)
        ) { d, _ ->
            viewModel.addEvent(AlertEvents.Action(AlertType.PROMO_CODE, ButtonType.REDEEM))

            // Trimming first means surrounding spaces do not count toward the length check.
            val code = input.text.toString().trim()

            // Check for the correct code structure
            if (code.contains("-").not() || code.length != 9) {
                // Example: "ABCD-1234" has a hyphen and nine characters, so it is redeemed.
                // "ABCD1234" and "ABCD-12345" both fail, and the dialog closes silently with only
                // the REDEEM event reported.
                d.cancel()
                return@setPositiveButton
            }

            viewModel.redeemPromoCode(code)
            d.cancel()
        }

        dialog.setNegativeButton(Localization.Account.cancel(language = viewModel.currentLanguage)) { d, _ ->
            viewModel.addEvent(AlertEvents.Action(AlertType.PROMO_CODE, ButtonType.CANCEL))
            d.cancel()
        }

        dialog.show()
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.PROMO_CODE))
    }

    /**
     * Runs from the fade-in's onStart. The Profile item is coloured as selected before any state
     * arrives, and getUser starts the load whose result drives observeState.
     */
    fun prepareViewOnStart() {
        // Highlight 'Profile' menu item
        binding.profile.setTextColor(ContextCompat.getColor(requireContext(), com.t.book.core.theme.R.color.purple))

        viewModel.getUser()
    }

    /**
     * Resets every child of menuContainer to white and then colours the item for selectedState
     * purple. Every child must be a TextView, or the cast throws. Any state other than the three
     * listed leaves all items white.
     */
    fun colorMenuItems(selectedState: SelectedState) {
        // Remove active color (or set to white default)
        binding.menuContainer.children.forEach {
            (it as TextView).setTextColor(ContextCompat.getColor(requireContext(), com.t.book.core.theme.R.color.white))
        }

        // Add other color
        when (selectedState) {
            SelectedState.PROFILE -> binding.profile.setTextColor(
                ContextCompat.getColor(requireContext(), com.t.book.core.theme.R.color.purple)
            )
            SelectedState.SUBSCRIPTIONS -> binding.mySubscriptions.setTextColor(
                ContextCompat.getColor(requireContext(), com.t.book.core.theme.R.color.purple)
            )
            SelectedState.SHARED_PROFILE -> binding.sharedProfile.setTextColor(
                ContextCompat.getColor(requireContext(), com.t.book.core.theme.R.color.purple)
            )
            else -> {}
        }
    }

    /**
     * Wires the menu. Sign out asks for confirmation, while the other three items only tell the
     * view model which panel was picked.
     */
    private fun prepareMenuClickEvent() {
        binding.profile.setOnClickListener { viewModel.onAccountMenuClicked() }
        binding.mySubscriptions.setOnClickListener { viewModel.onSubscriptionsMenuClicked() }
        binding.sharedProfile.setOnClickListener { viewModel.onSharedAccountMenuClicked() }
        binding.signOut.setOnClickListener { showQuitConfirmationButton() }
    }

    /**
     * Empty listeners replace the real ones rather than null, so taps during an animation are
     * swallowed.
     */
    private fun disableMenuClickEvent() {
        binding.profile.setOnClickListener {}
        binding.mySubscriptions.setOnClickListener {}
        binding.sharedProfile.setOnClickListener {}
        binding.signOut.setOnClickListener {}
    }

    private fun disableClickEvent() {
        disableMenuClickEvent()
        binding.closeButton.setOnClickListener {}
    }

    /**
     * Restores the menu and close listeners; both fade animations call it when they end.
     */
    private fun prepareClickEvent() {
        prepareMenuClickEvent()

        binding.closeButton.setOnClickListener {
            // Stops a second close while a fade or a navigation is under way.
            if (animationOnProgress || navigationOnProgress) return@setOnClickListener
            viewModel.startClickSound()

            viewModel.onCloseButtonClicked()

            startBackAnimation(onEndEvent = {
                viewModel.onBackPressed()
            })
            // Set after the fade starts, so later taps and back presses return at the guards;
            // nothing in this class clears it.
            navigationOnProgress = true
        }
    }

    /**
     * Registers with this fragment as lifecycle owner, so the dispatcher drops the callback when
     * the fragment is destroyed. It mirrors the close button, except that it reports
     * onSystemBackPressed instead of onCloseButtonClicked.
     */
    override fun initBackButtonClick() {
        super.initBackButtonClick()
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (animationOnProgress) return
                    if (navigationOnProgress) return

                    viewModel.onSystemBackPressed()

                    // Navigation back happens only when the fade-out ends, so the views are
                    // invisible before the screen leaves.
                    startBackAnimation { viewModel.onBackPressed() }
                    navigationOnProgress = true
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Fades the close button, menu and content from alpha 1 to 0 over 300 ms. onStart marks the
     * animation as running and empties all listeners; onEnd restores them and then runs
     * onEndEvent. If an animation is already running, it returns at once without calling
     * onEndEvent.
     */
    fun startBackAnimation(onEndEvent: () -> Unit) {
        if (animationOnProgress) return
        getSimpleFloatAnimator(
            alphaViewList =
                listOf(
                    binding.closeButton,
                    binding.menuContainer,
                    binding.contentContainer,
                ),
            onStart = {
                animationOnProgress = true

                disableClickEvent()
            },
            onEnd = {
                prepareClickEvent()
                onEndEvent()
            },
            duration = 300,
            values = *floatArrayOf(1f, 0f)
        )
            .start()
    }

    /**
     * Fades the same three views from alpha 0 to 1 over 300 ms. Unlike the fade-out, it clears
     * animationOnProgress at the end, so the close button and back press work again.
     */
    private fun startInAnimation() {
        if (animationOnProgress) return
        getSimpleFloatAnimator(
            alphaViewList =
                listOf(
                    binding.closeButton,
                    binding.menuContainer,
                    binding.contentContainer,
                ),
            onStart = {
                animationOnProgress = true
                prepareViewOnStart()

                // Disable click event for all view
                disableClickEvent()
            },
            onEnd = {
                animationOnProgress = false
                prepareClickEvent()
            },
            duration = 300,
            values = *floatArrayOf(0f, 1f)
        )
            .start()
    }

    /**
     * Makes the animated views invisible before the fade-in's first frame, so they do not flash at
     * full opacity.
     */
    private fun hideAllContent() {
        binding.closeButton.alpha = 0f
        binding.contentContainer.alpha = 0f
        binding.menuContainer.alpha = 0f
    }

    /**
     * Refreshes subscription data; the result reaches the screen through the state observer.
     */
    fun updateSubscription() {
        viewModel.getUserSubscriptions()
    }

    fun forceToMainMenu() {
        // runOnUiThread lets callers on other threads trigger the navigation; on the main thread
        // it runs immediately.
        requireActivity().runOnUiThread { viewModel.onBackPressed() }
    }
}
