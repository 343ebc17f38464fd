/*
 * Drives the account screen. It keeps a State in LiveData for the fragment to render, and it sends
 * one-off view actions through a ViewCommandProcessor, which holds them until the fragment
 * observes and is started. Each network action collects a NetworkRepository flow in viewModelScope
 * and passes every emitted item to a handler class that is given this view model. Button handlers
 * log an analytics event first and then start the request or navigation. State is created in init,
 * before any handler can copy it.
 */
package com.t.book.features.account.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.t.book.core.model.AppType
import com.t.book.core.model.NetworkRepository
import com.t.book.core.model.analytics.AnalyticsEvent
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.UserSubscription
import com.t.book.core.model.network.model.user.response.UserResponse
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.features.account.domain.AccountActivityRepository
import com.t.book.features.account.domain.AccountEvents
import com.t.book.features.account.domain.AccountEvents.Buttons.ButtonType
import com.t.book.features.account.domain.AccountPrefsRepository
import com.t.book.features.account.router.AccountRouter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AccountViewModel @Inject constructor(
    internal val encryptedPrefsDataSource: AccountPrefsRepository,
    private val mainCommands: AccountActivityRepository,
    internal val router: AccountRouter,
    private val networkRepository: NetworkRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    internal val mState = MutableLiveData<State>()
    /**
     * Commands wait here until observeCommands has been called with a started owner; without that
     * call, menu highlights never reach the fragment.
     */
    private val mCommands = ViewCommandProcessor<AccountFragment>()

    fun state() = mState as LiveData<State>

    fun observeCommands(owner: LifecycleOwner, view: AccountFragment) {
        mCommands.observe(owner, view)
    }

    /**
     * The handlers copy mState.value!!, so the state is set before any request can start.
     */
    init {
        mState.value = State(
            currentLanguage = encryptedPrefsDataSource.language,
            selectedState = SelectedState.PROFILE,
            isLoading = false,
            isError = false,
        )
    }

    /**
     * Every assignment is forwarded to the activity, even an unchanged value; reading returns the
     * last value set, starting at full saturation 1.
     */
    var backgroundSaturation: Float = 1f
        set(value) {
            field = value
            mainCommands.setBackgroundSaturation(value)
        }

    val appType: AppType
        get() = mainCommands.appType

    val appleClientId: String
        get() = mainCommands.appleClientId

    val appleRedirectUri: String
        get() = mainCommands.appleRedirectUri

    /**
     * Throws if mState holds no value, which init rules out.
     */
    val currentLanguage: Language
        get() = mState.value!!.currentLanguage

    /**
     * Calling this again while a request runs starts a second, independent collection; nothing
     * here cancels the first.
     */
    fun getUser() {
        viewModelScope.launch {
            // flowOn moves only the repository flow to IO; onEach and collect run on
            // viewModelScope's main dispatcher, so handlers may set LiveData values directly.
            networkRepository.userFlow()
                .flowOn(Dispatchers.IO)
                .onEach(GetUserResourceHandler(this@AccountViewModel))
                .collect()
        }
    }

    fun getUserShared() {
        viewModelScope.launch {
            networkRepository.userSharedFlow()
                .flowOn(Dispatchers.IO)
                .onEach(GetUserSharedResourceHandler(this@AccountViewModel))
                .collect()
        }
    }

    fun getUserSubscriptions() {
        viewModelScope.launch {
            networkRepository.userSubscriptionsFlow()
                .flowOn(Dispatchers.IO)
                .onEach(GetUserSubscriptionsResourceHandler(this@AccountViewModel))
                .collect()
        }
    }

    fun attachApple(code: String) {
        viewModelScope.launch {
            networkRepository.attachAppleFlow(code)
                .flowOn(Dispatchers.IO)
                .onEach(AttachAppleResourceHandler(this@AccountViewModel))
                .collect()
        }
    }

    fun redeemPromoCode(code: String) {
        analyticsManager.addEvent(AccountEvents.Buttons(ButtonType.REDEEM_CODE))
        viewModelScope.launch {
            // Unlike the fetches above, these actions build a new handler for each emitted item
            // and call handle on it.
            networkRepository.redeemPromoCodeFlow(code)
                .flowOn(Dispatchers.IO)
                .onEach { RedeemPromoCodeResultHandler(this@AccountViewModel).handle(it) }
                .collect()
        }
    }

    fun userDetach() {
        analyticsManager.addEvent(AccountEvents.Buttons(ButtonType.DETACH_PROFILE))
        viewModelScope.launch {
            networkRepository.userDetachFlow()
                .flowOn(Dispatchers.IO)
                .onEach { UserDetachResultHandler(this@AccountViewModel).handle(it) }
                .collect()
        }
    }

    fun onUserDeleteClicked() {
        analyticsManager.addEvent(AccountEvents.Buttons(ButtonType.DELETE_ACCOUNT))
        viewModelScope.launch {
            networkRepository.userDeleteFlow()
                .flowOn(Dispatchers.IO)
                .onEach { UserDeleteResultHandler(this@AccountViewModel).handle(it) }
                .collect()
        }
    }

    fun onSignOutClicked() {
        analyticsManager.addEvent(AccountEvents.Buttons(ButtonType.SIGN_OUT))
        viewModelScope.launch {
            networkRepository.signOutFlow()
                .flowOn(Dispatchers.IO)
                .onEach { SignOutResultHandler(this@AccountViewModel).handle(it) }
                .collect()
        }
    }

    /**
     * Each menu item selects its content, highlights its item and reloads the data that content
     * shows.
     */
    fun onAccountMenuClicked() {
        analyticsManager.addEvent(AccountEvents.Buttons(ButtonType.PROFILE))
        // The selection and highlight are set before the fetch starts, so they do not wait for the
        // network.
        selectMenu(SelectedState.PROFILE)
        getUser()
    }

    fun onSubscriptionsMenuClicked() {
        analyticsManager.addEvent(AccountEvents.Buttons(ButtonType.SUBSCRIPTIONS))
        selectMenu(SelectedState.SUBSCRIPTIONS)
        getUserSubscriptions()
    }

    fun onSharedAccountMenuClicked() {
        analyticsManager.addEvent(AccountEvents.Buttons(ButtonType.SHARED_PROFILE))
        selectMenu(SelectedState.SHARED_PROFILE)
        getUserShared()
    }

    private fun selectMenu(selectedState: SelectedState) {
        // The copy keeps user, subscription, email and the loading and error flags, and only the
        // selection changes. The highlight command reaches the fragment at once if it is started,
        // or else after its next start.
        mState.value = mState.value!!.copy(selectedState = selectedState)
        mCommands.enqueue(object : Command<AccountFragment> {
            override fun execute(view: AccountFragment) {
                view.colorMenuItems(selectedState)
            }
        })
    }

    /**
     * Only logs the tap; it neither navigates nor requests anything.
     */
    fun onChooseSubscriptionClicked() {
        analyticsManager.addEvent(AccountEvents.Buttons(ButtonType.GET_SUBSCRIPTIONS))
    }

    fun navigateToSubscriptions() = router.navigateToSubscriptions()

    fun omManageSubscriptionClicked() {
        analyticsManager.addEvent(AccountEvents.Buttons(ButtonType.MANAGE_SUBSCRIPTIONS))
    }

    fun openLink(url: String) = mainCommands.openLink(url)

    fun onSignUpWithAppleClicked() {
        analyticsManager.addEvent(AccountEvents.Buttons(ButtonType.APPLE_SIGN_IN))
    }

    /**
     * addEvent passes true and addScreenEvent passes false as AnalyticsManager's second argument;
     * the one-argument calls elsewhere here leave it out.
     */
    fun addEvent(analyticsEvent: AnalyticsEvent) {
        analyticsManager.addEvent(analyticsEvent, true)
    }

    fun addScreenEvent(analyticsEvent: AnalyticsEvent) {
        analyticsManager.addEvent(analyticsEvent, false)
    }

    fun startClickSound() = mainCommands.startClickSound()

    fun onCloseButtonClicked() {
        analyticsManager.addEvent(AccountEvents.Buttons(ButtonType.CLOSE))
    }

    /**
     * Only navigates; the system-back analytics event is logged separately by onSystemBackPressed.
     */
    fun onBackPressed() = router.navigateToMainMenu()

    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    /**
     * The menu section shown; selectMenu stores it in State and passes it to colorMenuItems.
     */
    enum class SelectedState {
        PROFILE,
        SUBSCRIPTIONS,
        SHARED_PROFILE,
    }

    /**
     * user, subscription and email start null, and this class itself never sets them.
     */
    data class State(
        val currentLanguage: Language,
        val selectedState: SelectedState,
        val isLoading: Boolean,
        val isError: Boolean,
        val user: UserResponse? = null,
        val subscription: UserSubscription? = null,
        val email: String? = null,
    )
}
