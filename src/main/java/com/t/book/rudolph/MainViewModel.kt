/*
 * Holds the main screen's shared state, the current day period and the background music now
 * playing, and publishes it as LiveData for the activity to observe. Construction seeds the state
 * from encrypted preferences, starts a one-second loop that refreshes the day period, and logs a
 * launch event before clearing the first-launch flag. The other methods pass through to
 * preferences, analytics, reachability and the router. The pause-dialog call builds its word and
 * collectible data from the current page before navigating.
 */
package com.t.book.rudolph

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.t.book.core.model.NetworkRepository
import com.t.book.core.model.analytics.AnalyticsEvent
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.network.ReachabilityRepository
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.core.model.subscription.SubscriptionManager
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.BackgroundMusic
import com.t.book.core.presentation.model.ContentState
import com.t.book.core.presentation.model.info.items.ItemInfo
import com.t.book.core.presentation.model.info.items.ItemWordInfo
import com.t.book.core.presentation.utils.getClickableWordsWithPrefix
import com.t.book.core.presentation.utils.getCollectiblesTagsWithPrefix
import com.t.book.core.presentation.utils.getUniqueWordsForDialog
import com.t.book.rudolph.navigation.CoreRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val mCommands: MainViewCommandProcessor,
    private val mEncryptedPrefsDataSource: EncryptedPrefsDataSource,
    private val mRouter: Router,
    private val subscriptionManager: SubscriptionManager,
    private val reachabilityRepository: ReachabilityRepository,
    private val networkRepository: NetworkRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    /**
     * Set in init before anything else reads it, so the !! reads below depend on that order.
     */
    private val mState = MutableLiveData<State>()
    var dayPeriodJob: Job? = null

    init {
        // Must come before starDayPeriodJob, whose loop copies the existing value and would throw
        // on null.
        mState.value = State(mEncryptedPrefsDataSource.getDayPeriod())
        starDayPeriodJob()

        // The first-launch flag is read here before it is cleared below, so the event reports true
        // only on the first start.
        analyticsManager.addLaunchEvent(
            AppEvents.Launch(
                "2.0.13",
                mEncryptedPrefsDataSource.getIsFirstLaunch().toString()
            )
        )
        if (mEncryptedPrefsDataSource.getIsFirstLaunch()) {
            mEncryptedPrefsDataSource.setIsFirstLaunch(false)
        }
        analyticsManager.loadOldSessionFiles()
    }

    fun observeCommands(owner: LifecycleOwner, view: MainActivity) {
        mCommands.observe(owner, view)
    }

    fun state(): LiveData<State> = mState

    data class State(
        val dayPeriod: DayPeriod,
        val currentBackgroundMusic: BackgroundMusic? = null
    )

    /**
     * Passes true to the analytics manager; addScreenEvent differs only by passing false.
     */
    fun addEvent(analyticsEvent: AnalyticsEvent) {
        analyticsManager.addEvent(analyticsEvent, true)
    }

    fun addScreenEvent(analyticsEvent: AnalyticsEvent) {
        analyticsManager.addEvent(analyticsEvent, false)
    }

    fun getMusicSoundState(): MusicSoundState {
        return mEncryptedPrefsDataSource.getMusicSoundState()
    }

    fun getDayPeriod(): DayPeriod {
        return mEncryptedPrefsDataSource.getDayPeriod()
    }

    /**
     * Cancelling the previous job first keeps a single refresh loop running however often this is
     * called. The loop lives in viewModelScope, so it ends when the view model is cleared, and it
     * sets LiveData.value directly because that scope dispatches on the main thread. Each pass
     * replaces only dayPeriod and keeps currentBackgroundMusic, and observers are notified every
     * second even when the period is unchanged.
     */
    fun starDayPeriodJob() {
        dayPeriodJob?.cancel()
        dayPeriodJob = viewModelScope.launch {
            while (true) {
                mState.value = mState.value!!.copy(dayPeriod = mEncryptedPrefsDataSource.prepareDayPeriodWithValue())
                delay(1000)
            }
        }
    }

    fun setCurrentBackgroundMusic(backgroundMusic: BackgroundMusic?) {
        // An equal value returns early, so observers are not notified again for the same music.
        if (mState.value!!.currentBackgroundMusic == backgroundMusic) return
        mState.value = mState.value!!.copy(currentBackgroundMusic = backgroundMusic)
    }

    fun getCurrentBackgroundMusic(): BackgroundMusic? {
        return mState.value!!.currentBackgroundMusic
    }

    fun getCurrentLanguage(): Language {
        return mEncryptedPrefsDataSource.getLanguage()
    }

    /**
     * Nothing is navigated without a book id, and the router must be a CoreRouter or the cast
     * throws. A null page count becomes 0. Words are the union of the dialog's unique words and
     * the clickable words tagged with the page prefix, so a duplicate counts once. On page 3 the
     * prefix is "3.", and the collectible count is the number of tags that carry it.
     */
    fun navigateToPauseDialog(
        bookId: String?,
        currentPage: Int,
        pagesCount: Int?,
        contentList: List<ContentState>,
        itemsInfo: List<ItemInfo>,
        itemsWordInfo: List<ItemWordInfo>,
        bookLanguageName: String
    ) {
        if (bookId == null) return
        (mRouter as CoreRouter).add(
            Destinations.readingPause(
                currentPage,
                pagesCount ?: 0,
                getUniqueWordsForDialog(contentList)
                    .toSet() + getClickableWordsWithPrefix(itemsInfo, itemsWordInfo, "$currentPage.")
                    .toSet(),
                getCollectiblesTagsWithPrefix(itemsInfo, "$currentPage.").size,
                bookId,
                bookLanguageName
            )
        )
    }

    fun migratePrefsFromUaToUk() {
        mEncryptedPrefsDataSource.migratePrefsFromUaToUk()
    }

    fun getLastMigrationVersion(): String? = mEncryptedPrefsDataSource.getLastMigrationVersion()

    fun setLastMigrationVersion(version: String) {
        mEncryptedPrefsDataSource.setLastMigrationVersion(version)
    }

    /**
     * Pair with unregisterNetworkCallback; isInternetConnected returns the repository's
     * isReachable value as it stands.
     */
    fun registerNetworkCallback() {
        reachabilityRepository.registerNetworkCallback()
    }

    fun unregisterNetworkCallback() {
        reachabilityRepository.unregisterNetworkCallback()
    }

    fun isInternetConnected(): Boolean {
        return reachabilityRepository.isReachable
    }
}
