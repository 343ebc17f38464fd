/*
 * Keeps the subscription detail screen's page state in LiveData and passes screen actions to the
 * collaborators injected into it. State starts as a default State in init and is only ever
 * replaced by copies, so the non-null assertions on mState.value hold. Back presses go to the
 * router. Language is read from the prefs repository, and the "more" texts come from the
 * localization object for the language the caller passes in. The click sound and the app type come
 * from the activity repository, and commands reach the fragment once observeCommands has bound
 * them to a lifecycle owner.
 */
package com.t.book.features.subscriptions.detail.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.AppType
import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.features.subscriptions.detail.domain.SubscriptionsDetailActivityRepository
import com.t.book.features.subscriptions.detail.domain.SubscriptionsDetailPrefsRepository
import com.t.book.features.subscriptions.detail.domain.localization.SubscriptionsDetailLocalization
import com.t.book.features.subscriptions.detail.router.SubscriptionsDetailRouter
import javax.inject.Inject

class SubscriptionsDetailViewModel @Inject constructor(
    private val router: SubscriptionsDetailRouter,
    private val encryptedPrefsDataSource: SubscriptionsDetailPrefsRepository,
    private val subscriptionsDetailLocalization: SubscriptionsDetailLocalization,
    private val mainCommands: SubscriptionsDetailActivityRepository,
) : BaseViewModel() {

    /**
     * Queues commands aimed at the fragment; they are delivered only to the view and owner
     * registered through observeCommands.
     */
    private val mCommands: ViewCommandProcessor<SubscriptionsDetailFragment> =
        ViewCommandProcessor()
    private val mState: MutableLiveData<State> = MutableLiveData()

    /**
     * Seeds the state before any getter runs, because every accessor below dereferences
     * mState.value with !! and would throw on null.
     */
    init {
        mState.value = State()
    }

    fun observeCommands(owner: LifecycleOwner, view: SubscriptionsDetailFragment) {
        mCommands.observe(owner, view);
    }

    fun state(): LiveData<State> = mState

    fun onBackPressed() {
        router.back()
    }

    /**
     * Each set swaps in a copy of State that differs only in preparedPage, so observers of state()
     * get a new value; for example, State(page = 2, preparedPage = null) with preparedPage = 3
     * becomes State(page = 2, preparedPage = 3).
     */
    var preparedPage: Int?
        get() = mState.value!!.preparedPage
        set(preparedPage) {
            mState.value = mState.value!!.copy(
                preparedPage = preparedPage
            )
        }

    /**
     * Replaces only the page field and keeps pagesCount and preparedPage, which notifies state()
     * observers.
     */
    fun setPage(page: Int) {
        mState.value = mState.value!!.copy(
            page = page
        )
    }

    /**
     * Queried from the prefs repository on every access, so a language change there shows up on
     * the next read.
     */
    val language: Language
        get() = encryptedPrefsDataSource.getLanguage()

    fun getNarrationMore(language: Language): String =
        subscriptionsDetailLocalization.narrationMore(language)

    fun getColoringMore(language: Language): String =
        subscriptionsDetailLocalization.coloringMore(language)

    fun getPalettesMore(language: Language): String =
        subscriptionsDetailLocalization.palettesMore(language)

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    val appType: AppType
        get() = mainCommands.appType

    /**
     * Defaults are page 0, pagesCount 0 and no prepared page (null).
     */
    data class State(
        val page: Int = 0,
        val pagesCount: Int = 0,
        val preparedPage: Int? = null
    )
}
