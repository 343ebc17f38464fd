/*
 * Holds the splash screen's language state and the timer that drives its exit. The language is
 * read from the repository once, at creation. startDelay waits two seconds and then enqueues a
 * command that starts the fragment's fade-out. The fragment calls navigateToMainMenu when that
 * fade ends.
 */
package com.t.book.features.splash.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.features.splash.domain.repositories.SplashPrefsRepository
import com.t.book.features.splash.router.SplashRouter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SplashViewModel @Inject constructor(
    private val splashRouter: SplashRouter,
    private val mEncryptedPrefsDataSource: SplashPrefsRepository
) : BaseViewModel() {

    /**
     * Holds commands for whichever fragment is registered through observeCommands.
     */
    private val mCommands: ViewCommandProcessor<SplashFragment> = ViewCommandProcessor()
    private val mState: MutableLiveData<State> = MutableLiveData()

    init {
        mState.value = State(mEncryptedPrefsDataSource.language)
    }

    fun observeCommands(owner: LifecycleOwner, view: SplashFragment) {
        mCommands.observe(owner, view)
    }

    fun state(): LiveData<State> = mState

    fun startDelay() {
        viewModelScope.launch {
            // This runs in viewModelScope, so the wait is cancelled if the view model is cleared
            // first.
            delay(2_000)
            mCommands.enqueue(object : Command<SplashFragment> {
                override fun execute(view: SplashFragment) {
                    view.startFadeOutButtonsAnimation()
                }
            })
        }
    }

    fun navigateToMainMenu() {
        splashRouter.navigateToMainScreen()
    }

    data class State(
        val currentLanguage: Language,
    )

}
