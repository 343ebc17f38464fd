/*
 * Backs the paywall screen: on creation it loads purchase plans from SubscriptionManager and turns
 * them into adapter view items. It tracks one selected plan and runs purchase and restore through
 * SubscriptionManager. Button taps and errors are reported to analytics and to Firebase through
 * the activity repository. All screen data lives in one State object in mState, and every update
 * copies the current value, so init must set it before anything reads it. A purchase needs a
 * selection first, either the plan pre-selected by the store or one chosen through
 * onPurchasePlanClicked.
 */
package com.t.book.features.subscriptions.home.presentation

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.t.book.core.model.AppType
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.NetworkRepository
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.model.subscription.PurchasePlan
import com.t.book.core.model.subscription.SubscriptionManager
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.subscriptions.home.domain.PaywallEvents
import com.t.book.features.subscriptions.home.domain.PaywallEvents.Buttons.ButtonType
import com.t.book.features.subscriptions.home.domain.SubscriptionsActivityRepository
import com.t.book.features.subscriptions.home.domain.SubscriptionsPrefsRepository
import com.t.book.features.subscriptions.home.presentation.rv.SubscriptionPlansAdapter
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanItem
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanWithDiscountItem
import com.t.book.features.subscriptions.home.presentation.rv.data.BasePlanWithTrialItem
import com.t.book.features.subscriptions.home.router.SubscriptionsRouter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class SubscriptionsViewModel @Inject constructor(
    private val encryptedPrefsDataSource: SubscriptionsPrefsRepository,
    private val mainCommands: SubscriptionsActivityRepository,
    private val router: SubscriptionsRouter,
    private val subscriptionManager: SubscriptionManager,
    private val networkRepository: NetworkRepository,
    private val analyticsManager: AnalyticsManager,
    private val fragmentsHelper: FragmentsHelper
) : BaseViewModel() {
    /**
     * Holds the single State for the screen; methods read it with !!, which relies on init having
     * set it.
     */
    private val mState = MutableLiveData<State>()
    fun state(): LiveData<State> = mState

    /**
     * Delivers one-off commands to the fragment, which must register through observeCommands with
     * its own lifecycle.
     */
    private val mCommands = ViewCommandProcessor<SubscriptionsFragment>()
    fun observeCommands(owner: LifecycleOwner, view: SubscriptionsFragment) =
        mCommands.observe(owner, view)

    init {
        // The state must exist before getProducts runs, because its callbacks copy mState.value
        // with !!.
        mState.value = State(
            currentLanguage = encryptedPrefsDataSource.getLanguage(),
            isProgress = false
        )
        getProducts()
    }

    /**
     * A null position picks the MORE analytics button and opens the details at position 0; any
     * other position picks DETAILS and opens that position.
     */
    fun navigateToSubscriptionsDetail(subscriptionsDetailItemPosition: Int?) {
        logPaywallMoreButton(subscriptionsDetailItemPosition)
        analyticsManager.addEvent(
            if (subscriptionsDetailItemPosition == null) {
                PaywallEvents.Buttons(ButtonType.MORE)
            } else {
                PaywallEvents.Buttons(ButtonType.DETAILS)
            }
        )
        router.navigateToSubscriptionsDetails(subscriptionsDetailItemPosition ?: 0)
    }

    fun onBackPressed() {
        router.back()
    }

    /**
     * On error the list is emptied and the selection is left as it was. On success the first
     * pre-selected plan becomes the selection as (identifier, isTrial), and the selection becomes
     * null when no plan is pre-selected.
     */
    private fun getProducts() {
        subscriptionManager.fetchPurchasePlans(
            onError = { errorCode, errorMessage ->
                mState.value = mState.value!!.copy(productsList = emptyList())
                logPurchaseError(errorCode, errorMessage)
            },
            onProductsReceived = {
                val price = it.find { it.isPreSelected }
                mState.value = mState.value!!.copy(productsList = it.map { it.toSubscriptionPlansAdapterViewItem() }, selectedItemIdentifier = price?.let { plan -> Pair(plan.identifier, plan.isTrial) })
            })
    }

    /**
     * The SUBSCRIBE event is logged even when nothing is selected, and the method then returns
     * without a purchase. Progress is switched on here and switched off only in the error or
     * success callback.
     */
    fun startPurchaseProcess(activity: Activity) {
        analyticsManager.addEvent(PaywallEvents.Buttons(ButtonType.SUBSCRIBE))
        mState.value!!.selectedItemIdentifier ?: return
        mState.value = mState.value!!.copy(isProgress = true)
        val item = getItemInfo(mState.value!!.selectedItemIdentifier!!.first, mState.value!!.productsList)
        // The Firebase label joins the base plan id with the trial suffix and turns dashes into
        // underscores; for example, base plan "annual-base" on a trial item gives
        // "annual_base_trial". No event is sent when the item has no base plan id.
        if (item.first != null) {
            mainCommands.logFirebaseButtonEvent(
                Events.Buttons.PAYWALL_CONTINUE_BUTTON, (item.first + (if (item.second != null) "_" + item.second else "")).replace("-", "_")
            )
        }
        subscriptionManager.startPurchaseProcess(
            activity = activity,
            productId = mState.value!!.selectedItemIdentifier!!.first,
            onError = { errorCode, errorMessage ->
                mState.value = mState.value!!.copy(isProgress = false)
                logPurchaseError(errorCode, errorMessage)
            },
            onPurchaseSuccess = {
                fragmentsHelper.updateAfterPurchase()
                mState.value = mState.value!!.copy(isProgress = false)
                router.back()
            })
    }
    /**
     * Only the three plan item types can match; the first item with an equal product id wins, and
     * null comes back when none matches.
     */
    fun getItemByProductId(productId: String, productsList: List<SubscriptionPlansAdapter.ViewItem>): SubscriptionPlansAdapter.ViewItem? {
        return productsList.find { item ->
            when (item) {
                is BasePlanItem -> item.productId == productId
                is BasePlanWithDiscountItem -> item.productId == productId
                is BasePlanWithTrialItem -> item.productId == productId
                else -> false
            }
        }
    }

    /**
     * Gives (basePlanId, "trial") for a trial item and (basePlanId, null) for a plain or discount
     * item. It gives (null, null) when no item has this product id.
     */
    fun getItemInfo(productId: String, productsList: List<SubscriptionPlansAdapter.ViewItem>): Pair<String?, String?> {
        val item = getItemByProductId(productId, productsList)

        return when (item) {
            is BasePlanItem -> {
                item.basePlanId to null
            }

            is BasePlanWithDiscountItem -> {
                item.basePlanId to null
            }

            is BasePlanWithTrialItem -> {
                item.basePlanId to "trial"
            }

            else -> null to null
        }
    }

    /**
     * Yields null for any view item that is not one of the three plan types.
     */
    fun SubscriptionPlansAdapter.ViewItem.getProductId(): String? {
        return when (this) {
            is BasePlanItem -> this.productId
            is BasePlanWithDiscountItem -> this.productId
            is BasePlanWithTrialItem -> this.productId
            else -> null
        }
    }

    /**
     * On success the restored non-subscription products are stored before the app is refreshed.
     * Progress is then cleared and the screen closes; an error only clears progress and logs.
     */
    fun restorePurchases() {
        mState.value = mState.value!!.copy(isProgress = true)
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAYWALL_RESTORE_BUTTON)
        analyticsManager.addEvent(PaywallEvents.Buttons(ButtonType.RESTORE))
        subscriptionManager.restorePurchases(
            onError = { errorCode, errorMessage ->
                mState.value = mState.value!!.copy(isProgress = false)
                logPurchaseError(errorCode, errorMessage)
            },
            onRestoreSuccess = {
                encryptedPrefsDataSource.setNonSubscriptionProductsOnRestore(it)
                fragmentsHelper.updateAfterPurchase()
                mState.value = mState.value!!.copy(isProgress = false)
                router.back()
            })
    }

    /**
     * A null basePlanId is logged as the text "null", because toString is called on the nullable
     * value.
     */
    fun logPaywallProductButton(basePlanId: String?) {
        mainCommands.logFirebaseButtonEvent(
            Events.Buttons.PAYWALL_PRODUCT_BUTTON, basePlanId.toString().replace("-","_")
        )
    }
    /**
     * A non-null index is sent with the MORE button event; a null index sends the DETAILS button
     * event with no value.
     */
    fun logPaywallMoreButton(index: Int?) {
        if (index != null) {
            mainCommands.logFirebaseButtonEvent(
                Events.Buttons.PAYWALL_MORE_BUTTON, index.toString()
            )
        } else {
            mainCommands.logFirebaseButtonEvent(Events.Buttons.PAYWALL_DETAILS_BUTTON)
        }
    }

    /**
     * The trial check comes first, so a trial plan with a discount still becomes a trial item. A
     * discount item needs both discounted prices to be non-null. A missing trial length is shown
     * as 0 days, and a missing discount value gives an empty label.
     */
    fun PurchasePlan.toSubscriptionPlansAdapterViewItem(): SubscriptionPlansAdapter.ViewItem {
        val trialPlan = isTrial == true
        return if (trialPlan) {
            BasePlanWithTrialItem(
                isSelected = isPreSelected,
                planName = getPlanName(identifier),
                trialSubtitle = Localization.Subscriptions.trialSubtitle(encryptedPrefsDataSource.getLanguage(), trialPeriodInDays ?: 0),
                planPrice = getPlanPrice(identifier, localizedPrice, localizedPricePerMonth),
                productId = identifier,
                discountLabelValue = discountValue?.toString() ?: "",
                basePlanId = basePlanId,
            )
        } else if (localizedDiscountedPrice != null && localizedDiscountedPricePerMonth != null) {
            BasePlanWithDiscountItem(
                isSelected = isPreSelected,
                planName = getPlanName(identifier),
                planPrice = getPlanPrice(identifier, localizedPrice, localizedPricePerMonth),
                productId = identifier,
                discountLabelValue = discountValue?.toString() ?: "",
                discountedPrice = getPlanPrice(identifier, localizedDiscountedPrice ?: "", localizedDiscountedPricePerMonth ?: ""),
                basePlanId = basePlanId,
                offerDiscountValue = offerDiscountValue,
            )
        } else {
            BasePlanItem(
                isSelected = isPreSelected,
                planName = getPlanName(identifier),
                planPrice = getPlanPrice(identifier, localizedPrice, localizedPricePerMonth),
                productId = identifier,
                discountLabelValue = discountValue?.toString() ?: "",
                basePlanId = basePlanId,
            )
        }
    }

    /**
     * Matches substrings in order, so "annual" or "one_year" wins over the month checks. For
     * example, "premium_six_month" gives "6" plus the localized plural for months, and an
     * identifier matching none of the checks gives an empty name.
     */
    fun getPlanName(identifier: String): String {
        return when {
            identifier.contains("annual") || identifier.contains("one_year") -> "1" + " " + Localization.Subscriptions.year(encryptedPrefsDataSource.getLanguage())
            identifier.contains("monthly") || identifier.contains("one_month") -> "1" + " " + Localization.Subscriptions.month(encryptedPrefsDataSource.getLanguage())
            identifier.contains("six_month") -> "6" + " " + Localization.Subscriptions.months(encryptedPrefsDataSource.getLanguage())
            else -> ""
        }
    }

    /**
     * Yearly and six-month plans show the total followed by the per-month price in brackets, such
     * as "59.99 (5.00 / month)" with the localized word. Monthly plans show only price per month,
     * and unknown identifiers give an empty string.
     */
    fun getPlanPrice(identifier: String, localizedPrice: String, localizedPricePerMonth: String): String {
        return when {
            identifier.contains("annual") || identifier.contains("one_year") -> "$localizedPrice ($localizedPricePerMonth / ${
                Localization.Subscriptions.month(encryptedPrefsDataSource.getLanguage())
            })"

            identifier.contains("monthly") || identifier.contains("one_month") -> "$localizedPrice / ${Localization.Subscriptions.month(encryptedPrefsDataSource.getLanguage())}"
            identifier.contains("six_month") -> "$localizedPrice ($localizedPricePerMonth / ${
                Localization.Subscriptions.month(encryptedPrefsDataSource.getLanguage())
            })"
            else -> ""
        }
    }


    /**
     * Logs to both Firebase and the analytics manager before the terms page is opened.
     */
    fun openTermsOfUse() {
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAYWALL_TERMS_BUTTON)
        analyticsManager.addEvent(PaywallEvents.Links(PaywallEvents.Links.LinkType.TERMS))
        mainCommands.openTermsOfUse()
    }

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    /**
     * selectedItemIdentifier pairs a product id with its trial flag; while it is null,
     * startPurchaseProcess does nothing.
     */
    data class State(
        val currentLanguage: Language,
        val productsList: List<SubscriptionPlansAdapter.ViewItem> = emptyList(),
        val isProgress: Boolean,
        val selectedItemIdentifier: Pair<String, Boolean?>? = null,
    )

    /**
     * The list and the trial flag are both computed from the state as it was before this copy.
     * This holds up because only isSelected flags change, not which items exist.
     */
    fun onPurchasePlanClicked(productId: String, basePlanId: String?, planName: String, discountPrice: String) {
        logPaywallProductButton(basePlanId)
        mState.value = mState.value!!.copy(
            productsList = updateSelectedState(productId, mState.value!!.productsList.toMutableList()),
            selectedItemIdentifier = Pair(productId, isTrialItem(productId))
        )
        analyticsManager.addEvent(PaywallEvents.ChoosedPlan(basePlanId.toString().replace("-","_"), planName, discountPrice))
    }

    /**
     * True only when a trial item in the current list carries this product id.
     */
    fun isTrialItem(productId: String): Boolean {
        return mState.value!!.productsList.filterIsInstance<BasePlanWithTrialItem>().any { it.productId == productId }
    }

    /**
     * Marks every plan item with this product id as selected and clears the flag on all others; an
     * unknown id leaves no item selected. View items of other types pass through unchanged.
     */
    fun updateSelectedState(productId: String, productsList: List<SubscriptionPlansAdapter.ViewItem>): List<SubscriptionPlansAdapter.ViewItem> {
        return productsList.map { item ->
            when (item) {
                is BasePlanItem -> {
                    item.copy(isSelected = item.productId == productId)
                }

                is BasePlanWithDiscountItem -> {
                    item.copy(isSelected = item.productId == productId)
                }

                is BasePlanWithTrialItem -> {
                    item.copy(isSelected = item.productId == productId)
                }

                else -> item
            }
        }
    }

    fun openPrivacyPolicy() {
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAYWALL_PRIVACY_BUTTON)
        analyticsManager.addEvent(PaywallEvents.Links(PaywallEvents.Links.LinkType.PRIVACY))
        mainCommands.openPrivacyPolicy()
    }
    /**
     * The error goes to analytics at once, and is then sent to the network in viewModelScope, so
     * the upload is cancelled if the ViewModel is cleared. flowOn moves the upstream work to the
     * IO dispatcher, and collect drains the flow; each result is only written to the log.
     */
    fun logPurchaseError(key: String, value: String) {
        analyticsManager.addEvent(PaywallEvents.PurchaseError(key, value))
        viewModelScope.launch {
            networkRepository.logError(key, value)
                .flowOn(Dispatchers.IO)
                .onEach { result ->
                    result.peek(onProgress = { Log.e("@@@", "logError onProgress") },
                        onError = { Log.e("@@@", "logError onError") },
                        onData = { Log.e("@@@", "logError onData") })
                }.collect()
        }
    }

    /**
     * Passes the app type straight through from the activity repository.
     */
    fun getAppType(): AppType {
        return mainCommands.getAppType()
    }
    fun onSystemBackPressed() {
        // Only records the system back event; navigation for it is left to the caller.
        analyticsManager.addEvent(AppEvents.SystemBack)
    }
    fun onCloseButtonClicked() {
        // Only records the close tap; closing the screen goes through onBackPressed.
        analyticsManager.addEvent(PaywallEvents.Buttons(ButtonType.CLOSE))
    }
}
