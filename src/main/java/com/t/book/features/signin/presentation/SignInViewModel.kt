/*
 * Holds the sign-in screen's state and turns user actions into navigation, activity commands and
 * analytics events. The state starts from the stored language with progress off. The Google
 * sign-in flow switches the progress flag on loading and off on error, and a non-null data result
 * sends the user to the account screen. The click handlers only log events, except the privacy
 * policy handler, which also asks the activity to open the link.
 */
package com.t.book.features.signin.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.t.book.core.model.NetworkRepository
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.features.signin.domain.AuthEvents
import com.t.book.features.signin.domain.SignInActivityRepository
import com.t.book.features.signin.domain.SignInPrefsRepository
import com.t.book.features.signin.router.SignInRouter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class SignInViewModel @Inject constructor(
    private val encryptedPrefsDataSource: SignInPrefsRepository,
    private val networkRepository: NetworkRepository,
    private val mainCommands: SignInActivityRepository,
    internal val router: SignInRouter,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    internal val mState = MutableLiveData<State>()
    private val mCommands = ViewCommandProcessor<SignInFragment>()

    fun state() = mState as LiveData<State>

    fun observeCommands(owner: LifecycleOwner, view: SignInFragment) {
        mCommands.observe(owner, view)
    }

    init {
        // Set in init so that state() already holds a value when the fragment first observes it,
        // and so that the !! copies in signInWithGoogle never meet null.
        mState.value = State(
            currentLanguage = encryptedPrefsDataSource.language,
            isProgress = false
        )
    }

    fun signInWithGoogle(serverAuthCode: String) {
        viewModelScope.launch {
            // The network work runs on the IO dispatcher, while onEach and collect stay on
            // viewModelScope's main dispatcher, which lets mState.value be assigned directly.
            networkRepository
                .signInGoogleFlow(serverAuthCode)
                .flowOn(Dispatchers.IO)
                .onEach {
                    it.peek(
                        onProgress = {
                            mState.value = mState.value!!.copy(isProgress = true)
                        },
                        onError = {
                            mState.value = mState.value!!.copy(isProgress = false)
                        },
                        onData = {
                            when(it){
                                // A null payload ends this emission without navigating and leaves
                                // isProgress as it was.
                                null -> return@peek
                                else -> { router.navigateToAccount() }
                            }
                        }
                    )
                }.collect()
        }
    }

    fun setBackgroundSaturation(value: Float) = mainCommands.setBackgroundSaturation(value)

    fun startClickSound() = mainCommands.startClickSound()

    fun onBackPressed() = router.navigateToMainMenu()

    fun onPrivacyPolicyClicked() {
        mainCommands.openPrivacyPolicyLink()
        analyticsManager.addEvent(AuthEvents.Links(AuthEvents.Links.LinkType.PRIVACY_POLICY))
    }

    fun getServerAuthCode() = mainCommands.serverAuthCode

    fun onCloseButtonClicked() {
        analyticsManager.addEvent(AuthEvents.Buttons(AuthEvents.Buttons.ButtonType.CLOSE))
    }

    fun onSignInWithGoogleClicked() {
        analyticsManager.addEvent(AuthEvents.Buttons(AuthEvents.Buttons.ButtonType.SIGN_IN_WITH_GOOGLE))
    }

    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    /**
     * currentLanguage is read once at init, and isProgress is true while the Google sign-in
     * request is loading.
     */
    data class State(val currentLanguage: Language, val isProgress: Boolean)
}
