/*
 * Holds the reading screen's state as one immutable State snapshot in LiveData, replaced with a
 * copy on every change. Navigation, preference storage and analytics are handed to the injected
 * collaborators. On creation it seeds State from stored preferences. After one second it ends
 * initial loading and moves to the prepared page, then after another second it releases the button
 * delay, while a coroutine loop keeps adding reading time. The fragment must call setPreparedData
 * and prepareBook before any method that unwraps bookId, bookLanguageName or lastPage, because
 * those `!!` unwraps throw on null. Per page, prepareContentState builds the dialog entries whose
 * text and repeat view ids record how far each dialog has been shown.
 */
package com.t.book.features.reading.reading.presentation

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.analytics.AnalyticsEvent
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.audio.Content
import com.t.book.core.model.model.audio.PageContent
import com.t.book.core.model.model.book.BookManager
import com.t.book.core.model.subscription.SubscriptionManager
import com.t.book.core.model.subscription.UpdateSubscriptionStatus
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.ContentState
import com.t.book.core.presentation.model.deleteViewIdsMapper
import com.t.book.core.presentation.model.toContentStateMapper
import com.t.book.core.presentation.model.updateRepeatImageViewId
import com.t.book.core.presentation.model.updateTextViewId
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.core.presentation.model.info.items.ItemInfo
import com.t.book.core.presentation.model.info.items.ItemWordInfo
import com.t.book.core.presentation.model.layer.ImagesInfo
import com.t.book.core.presentation.model.layer.Layer
import com.t.book.core.presentation.utils.getClickableWordsWithPrefix
import com.t.book.core.presentation.utils.getCollectiblesTagsWithPrefix
import com.t.book.core.presentation.utils.getUniqueWordsForDialog
import com.t.book.core.presentation.utils.analytics.Logger
import com.t.book.features.reading.reading.domain.ReadingActivityRepository
import com.t.book.features.reading.reading.domain.ReadingEvents
import com.t.book.features.reading.reading.domain.ReadingPrefsRepository
import com.t.book.features.reading.reading.router.ReadingRouter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Progress is persisted through encryptedPrefsDataSource under bookId, page and book language,
 * while mainCommands and router carry the side effects and screen changes that are not part of
 * State.
 */
class ReadingViewModel @Inject constructor(
    private val encryptedPrefsDataSource: ReadingPrefsRepository,
    private val mainCommands: ReadingActivityRepository,
    private val router: ReadingRouter,
    private val bookManager: BookManager,
    private val subscriptionManager: SubscriptionManager,
    private val analyticsManager: AnalyticsManager,
    private val fragmentsHelper: FragmentsHelper
) : BaseViewModel() {

    /**
     * Command queue for the fragment; observeCommands attaches it to the fragment's lifecycle
     * owner.
     */
    private val mCommands = ViewCommandProcessor<ReadingFragment>()
    /**
     * Single source of truth, set in init and never cleared, which is why every method reads it
     * with `!!`. LiveData's value setter must run on the main thread, and viewModelScope launches
     * there, so the delayed writes below follow that rule.
     */
    private val mState = MutableLiveData<State>()
    var paymentProgress = false

    /**
     * Kept so that startBookTimingJob can cancel an earlier loop before launching a new one, and
     * so cancelBookTimingJob can stop it.
     */
    var bookTimingJob: Job? = null

    /**
     * Wall-clock time of the last dialog interaction. It starts at 0, so the first
     * isNexButtonClickable check passes.
     */
    var lastDialogInteractionMillis: Long = 0L
    /**
     * Minimum gap in milliseconds between a dialog interaction and an accepted next-button press.
     */
    private val interactionDelayMillis: Long = 700L

    val TAG = "BookViewModel"

    /**
     * The defaults describe the screen before a book is prepared: loading on, buttons delayed, no
     * page count and empty lists. The three flags without defaults are read from preferences in
     * init.
     */
    data class State(
        val isInitialLoadingProcess: Boolean = true,
        val isScrollingProgress: Boolean = false,
        val preparedPage: Int = 0,
        val currentPage: Int = 0,
        val pagesCount: Int? = null,
        val contentList: List<ContentState> = emptyList(),
        val isAutoReadEnabled: Boolean,
        val isAudioReadEnabled: Boolean,
        val itemsInfo: List<ItemInfo> = emptyList(),
        val itemsWordInfo: List<ItemWordInfo> = emptyList(),
        val lastIndexForPause: Int? = null,
        val bookId: String? = null,
        val isTutorialShown: Boolean,
        val isButtonsDelayed: Boolean = true,
        val isButtonsHided: Boolean = false,
        val pagesContentList: List<PageContent> = emptyList(),
        val imagesInfo: List<ImagesInfo> = emptyList(),
        val lastPage: Int? = null,
        val bookLanguageName: String? = null
    )

    init {
        /**
         * State must exist before the coroutines launched by the next two calls read it with `!!`.
         */
        mState.value = State(
            isAutoReadEnabled = encryptedPrefsDataSource.getIsAutoRead(),
            isAudioReadEnabled = encryptedPrefsDataSource.getIsAudioReadEnabled(),
            isTutorialShown = encryptedPrefsDataSource.isTutorialShown()
        )
        closeLoadingScreen()
        startBookTimingJob()
    }

    fun observeCommands(owner: LifecycleOwner, view: ReadingFragment) =
        mCommands.observe(owner, view)

    fun state(): LiveData<State> = mState

    /**
     * Reassigns the same value so observers are notified again with no field changed.
     */
    fun <T> MutableLiveData<T>.trigger() {
        value = value
    }

    fun onPreviousPageButtonClicked() {
        val state = mState.value!!
        // Presses are dropped while a page scroll runs; setEndStatusForScrollingProcessIfNeeded
        // clears the flag.
        if (state.isScrollingProgress) return
        val previousPage = state.currentPage - 1
        // Pages below 1 are refused: on page 1, previousPage is 0 and the state is left unchanged.
        if (previousPage < 1) return
        mState.value = state.copy(isScrollingProgress = true, currentPage = previousPage)
    }

    /**
     * pagesCount comes from the size of pagesContentList, not from lastPage, and lastPage is what
     * enables navigateToNextPage.
     */
    fun prepareBook(
        imagesInfo: List<ImagesInfo>, pagesContentList: List<PageContent>,
        itemsInfo: List<ItemInfo>,
        itemsWordInfo: List<ItemWordInfo>,
        lastPage: Int
    ) {
        val state = mState.value!!
        mState.value = state.copy(
            pagesCount = pagesContentList.size,
            itemsInfo = itemsInfo,
            itemsWordInfo = itemsWordInfo,
            pagesContentList = pagesContentList,
            imagesInfo = imagesInfo,
            lastPage = lastPage
        )
    }

    /**
     * Every preference write and route below goes through this, so a missing language throws there
     * as well.
     */
    fun getBookLanguage() = mState.value!!.bookLanguageName!!

    fun getItemWordInfo(id: Int) = mState.value!!.itemsWordInfo.firstOrNull { it.id == id }

    /**
     * Returns the first item whose tags contain the tag, or null when none does.
     */
    fun getItemInfo(tag: String) = mState.value!!.itemsInfo.find { it.tags.contains(tag) }

    fun saveClickedItemWord(itemText: String) {
        encryptedPrefsDataSource.saveClickedWord(
            mState.value!!.bookId,
            itemText,
            getBookLanguage()
        )
    }

    fun saveSelectedCollectibles(tag: String) {
        encryptedPrefsDataSource.saveSelectedCollectibles(
            mState.value!!.bookId,
            tag,
            getBookLanguage()
        )
    }

    fun isCollectiblesAlreadySaved(tag: String) = encryptedPrefsDataSource.isCollectiblesAlreadySaved(
        mState.value!!.bookId,
        tag,
        getBookLanguage()
    )

    fun setPreparedData(preparedPage: Int?, bookId: String?, bookLanguageName: String?) {
        // A null preparedPage skips the whole update, so bookId and language also stay unchanged
        // even when they are passed.
        preparedPage?.let {
            val state = mState.value!!
            mState.value = state.copy(preparedPage = preparedPage, bookId = bookId, bookLanguageName = bookLanguageName)
        }
    }

    private fun closeLoadingScreen() {
        viewModelScope.launch {
            delay(1000L)
            val state = mState.value!!
            // Until this runs, one second after creation, currentPage keeps its default 0 and is
            // then set to preparedPage.
            mState.value = state.copy(isInitialLoadingProcess = false, currentPage = mState.value!!.preparedPage)
            // The button delay only starts after loading ends, so buttons unlock about two seconds
            // after creation.
            disableButtonsDelay()
        }
    }

    private fun disableButtonsDelay() {
        viewModelScope.launch {
            delay(1000L)
            mState.value = mState.value!!.copy(isButtonsDelayed = false)
        }
    }

    fun getIsInitialLoadingProcess(): Boolean {
        return mState.value!!.isInitialLoadingProcess
    }

    fun getIsFullVersion(): Boolean {
        // An active subscription is enough. Otherwise a purchase of this book's product id is
        // checked, which requires bookId.
        var access = subscriptionManager.getIsSubscribed()
        if (!access) {
            access = encryptedPrefsDataSource.isBookPurchased(bookManager.getBookById(mState.value!!.bookId!!).bookProductId())
        }
        return access
    }

    fun getAllowedPages(): Int {
        return bookManager.getBookById(mState.value!!.bookId!!).allowedReadingPages()
    }

    fun getBookName(): String {
        return mState.value!!.bookId!!
    }

    fun navigateToNextPage() {
        val state = mState.value!!
        if (state.isScrollingProgress) return
        // Without lastPage from prepareBook, the press does nothing.
        if (state.lastPage == null) return
        val nextPage = state.currentPage + 1
        // Reaching lastPage opens the book-end route instead of scrolling. For example, on page 9
        // with lastPage 10, nextPage is 10, so the end screen opens and currentPage stays 9.
        val isEnd = if (state.lastPage != null) nextPage == state.lastPage else false
        if (isEnd) navigateToBookEnd(nextPage)
        else mState.value = state.copy(isScrollingProgress = true, currentPage = nextPage)
    }

    fun getCurrentPage() = mState.value!!.currentPage

    /**
     * Clears the scroll lock 500 ms after the call; previous and next presses in that window are
     * ignored.
     */
    fun setEndStatusForScrollingProcessIfNeeded() {
        viewModelScope.launch {
            delay(500L)
            mState.value = mState.value!!.copy(isScrollingProgress = false)
        }
    }

    /**
     * Stores index 0 with 0 listened words for the given page, resetting that page's dialog
     * progress.
     */
    fun setListenedWordIndexToZeroIfDialogFirstStart(page: Int) {
        encryptedPrefsDataSource.saveListenedWordsCount(
            mState.value!!.bookId,
            page,
            0,
            0,
            getBookLanguage()
        )
    }

    fun prepareContentState(pageContent: PageContent) {
        val state = mState.value!!
        // One ContentState per dialog, carrying its position index. The new list fully replaces
        // the previous page's entries.
        val contentList = pageContent.dialogs.mapIndexed { index, content ->
            content.toContentStateMapper(index, pageContent.wordsPath, pageContent.dialogsPath)
        }
        mState.value = state.copy(contentList = contentList)
    }

    fun getNextContentState(): ContentState? {
        Logger.d(TAG, "getNextContentState")
        // A dialog with no text view yet has not been shown. The first such dialog is the next one
        // to show, and null means all are shown.
        return mState.value!!.contentList.firstOrNull { it.textViewId == null }
    }

    fun getLastCompletedContentState(): ContentState? {
        Logger.d(TAG, "getLastCompletedContentState")
        // Having both a text view and a repeat button marks a dialog as completed; the last such
        // one is returned.
        return mState.value!!.contentList.lastOrNull { it.textViewId != null && it.repeatImageViewId != null }
    }

    fun getContentStateByContent(content: Content): ContentState? {
        return mState.value!!.contentList.firstOrNull { it.content == content }
    }

    fun getContentStateList(): List<ContentState> {
        return mState.value!!.contentList
    }

    fun getUnfinishedContent(): ContentState? {
        // A text view without a repeat button marks the dialog that is still in progress.
        return mState.value!!.contentList.firstOrNull { it.textViewId != null && it.repeatImageViewId == null }
    }

    fun clearViewIdsOnContentState() {
        val state = mState.value!!
        // Returns every entry to the not-shown state that getNextContentState looks for.
        val contentList = mState.value!!.contentList.map { contentState ->
            contentState.deleteViewIdsMapper()
        }
        mState.value = state.copy(contentList = contentList)
    }

    fun setTextViewIdForContent(id: Int, content: Content) {
        val state = mState.value!!
        // Each entry is passed through updateTextViewId with the same id and content.
        val contentList = mState.value!!.contentList.map { contentState ->
            contentState.updateTextViewId(id, content)
        }
        mState.value = state.copy(contentList = contentList)
    }

    fun setRepeatImageViewIdForContent(id: Int, content: Content) {
        val state = mState.value!!
        val contentList = mState.value!!.contentList.map { contentState ->
            contentState.updateRepeatImageViewId(id, content)
        }
        mState.value = state.copy(contentList = contentList)
    }

    fun onParentNextButtonClicked() {
        val state = mState.value!!
        // The auto-read flag is reread from preferences rather than toggled.
        mState.value = state.copy(isAutoReadEnabled = encryptedPrefsDataSource.getIsAutoRead())
    }

    fun getIsAutoReadEnabled() = mState.value!!.isAutoReadEnabled

    fun getIsAudioReadEnabled() = mState.value!!.isAudioReadEnabled

    fun configureIsAutoReadEnabledOnStart() {
        val state = mState.value!!
        mState.value = state.copy(isAutoReadEnabled = encryptedPrefsDataSource.getIsAutoRead())
    }

    fun setIsAutoReadEnabledOnStartDisabled() {
        val state = mState.value!!
        // Changes only State; the stored auto-read preference is not written.
        mState.value = state.copy(isAutoReadEnabled = false)
    }

    fun onBackPressed() {
        val state = mState.value!!
        // Without a bookId the press is ignored. Otherwise it returns to page selection at the
        // current page.
        val bookId = state.bookId ?: return
        router.navigateToPageSelection(bookId, state.currentPage, getBookLanguage())
    }

    fun navigateToPaywallScreen(isWithParentControl: Boolean = false) {
        if (isWithParentControl) {
            // With parent control, the paywall opens only from the callback given to
            // createMathExpressionDialog.
            mainCommands.createMathExpressionDialog {
                router.navigateToPaywall()
            }
        } else {
            router.navigateToPaywall()
        }
    }

    fun setIsReadingPaywallShown() {
        encryptedPrefsDataSource.setIsReadingPaywallShown(true)
    }

    fun navigateToPauseDialog() {
        val state = mState.value!!
        // Without a bookId nothing opens. The word argument merges the unique dialog words with
        // the clickable words keyed by the current page prefix, such as "3." for page 3, as a set
        // so duplicates count once. The collectibles count uses the same prefix, and a missing
        // pagesCount is sent as 0.
        val bookId = state.bookId ?: return
        router.navigateToPause(
            state.currentPage,
            state.pagesCount ?: 0,
            getUniqueWordsForDialog(state.contentList).toSet() + getClickableWordsWithPrefix(state.itemsInfo, state.itemsWordInfo, "${state.currentPage}.").toSet(),
            getCollectiblesTagsWithPrefix(state.itemsInfo, "${state.currentPage}.").size,
            bookId,
            getBookLanguage()
        )
    }

    fun navigateToPauseDialogIfNeeded() {
        val state = mState.value!!
        // Passes raw state, including a possibly null bookId and pagesCount, and leaves the
        // decision to startBookPauseIfNeeded; only the language is unwrapped here.
        mainCommands.startBookPauseIfNeeded(
            state.bookId,
            state.currentPage,
            state.pagesCount,
            state.contentList,
            state.itemsInfo,
            state.itemsWordInfo,
            getBookLanguage()
        )
    }

    fun getLastIndexForPause(): Int? {
        return mState.value!!.lastIndexForPause
    }

    fun clearLastIndexForPause() {
        val state = mState.value!!
        // Same effect as onPauseDialogRefresh: the pause index goes back to null.
        mState.value = state.copy(lastIndexForPause = null)
    }

    fun onPauseDialogRefresh() {
        val state = mState.value!!
        mState.value = state.copy(lastIndexForPause = null)
    }

    fun navigateToBookEnd(page: Int) {
        val state = mState.value!!
        // Without a bookId nothing opens; the page passed in is forwarded as given.
        val bookId = state.bookId ?: return
        router.navigateToBookEnd(bookId, page, getBookLanguage())
    }

    fun navigateToBookTutorial() {
        val state = mState.value!!
        // Only State is marked; no preference write happens here.
        mState.value = state.copy(isTutorialShown = true)
        router.navigateToBookTutorial()
    }

    fun isTutorialShown() = mState.value!!.isTutorialShown

    fun getIsButtonsHided() = mState.value!!.isButtonsHided

    fun setIsButtonsHided(isButtonsHided: Boolean) {
        val state = mState.value!!
        mState.value = state.copy(isButtonsHided = isButtonsHided)
    }

    fun startClickSound() = mainCommands.startClickSound()

    fun sendNextButtonEvent() {
        // Each button event goes to two sinks: the analytics manager and the button event logger
        // on mainCommands.
        analyticsManager.addEvent(ReadingEvents.Buttons(ReadingEvents.Buttons.ButtonType.NEXT))
        mainCommands.logFirebaseButtonEvent(Events.Buttons.READER_FORWARD)
    }

    fun sendBackButtonEvent() {
        analyticsManager.addEvent(ReadingEvents.Buttons(ReadingEvents.Buttons.ButtonType.PREVIOUS))
        mainCommands.logFirebaseButtonEvent(Events.Buttons.READER_BACKWARD)
    }

    fun sendRepeatButtonEvent(dialogData: String) {
        mainCommands.logFirebaseButtonEvent(Events.Buttons.READER_REPEAT)
        analyticsManager.addEvent(ReadingEvents.RepeatButton(dialogData))
    }

    fun sendPauseButtonEvent() {
        analyticsManager.addEvent(ReadingEvents.Buttons(ReadingEvents.Buttons.ButtonType.PAUSE))
        mainCommands.logFirebaseButtonEvent(Events.Buttons.READER_PAUSE)
    }

    fun getMusicSoundState(): MusicSoundState {
        return encryptedPrefsDataSource.musicSoundState
    }

    // Adds reading time every 500 ms while only the reading screen is visible
    fun startBookTimingJob() {
        Log.e("@@@", "startBookTimingJob")
        // Cancelling first keeps a single loop alive, so repeated calls do not add time twice per
        // tick.
        bookTimingJob?.cancel()
        bookTimingJob = viewModelScope.launch {
            delay(500L)
            while (true) {
                if (fragmentsHelper.isOnlyReadingFragmentVisible()) {
                    // No time is counted during initial loading. After that, each tick credits a
                    // fixed 500 ms to the current page, which requires bookId and language to be
                    // set.
                    if (!mState.value!!.isInitialLoadingProcess) {
                        encryptedPrefsDataSource.addScoreTime(
                            mState.value!!.bookId!!,
                            500L,
                            mState.value!!.currentPage,
                            getBookLanguage()
                        )
                    }
                }
                // The delay sits at the end of the loop, so ticks continue until the job is
                // cancelled or viewModelScope ends.
                delay(500L)
            }
        }
    }

    fun cancelBookTimingJob() {
        Log.e("@@@", "cancelBookTimingJob")
        bookTimingJob?.cancel()
    }

    fun getLayers(page: Int): List<Layer> {
        // A page with no entry in imagesInfo yields an empty layer list rather than null.
        val imagesInfo = mState.value!!.imagesInfo.find { it.page == page }
        return imagesInfo?.layers ?: emptyList()
    }

    fun getImagesInfoInfo(page: Int): ImagesInfo? {
        return mState.value!!.imagesInfo.find { it.page == page }
    }

    fun getPagesContentList(page: Int): PageContent? {
        return mState.value!!.pagesContentList.find { it.page == page }
    }

    fun startBackgroundMusic() {
        mainCommands.startBackgroundMusic()
    }

    fun saveListenedWordsCount(contentState: ContentState, listenedWordsCount: Int) {
        // Stored under the current page from State, together with the dialog's own index.
        encryptedPrefsDataSource.saveListenedWordsCount(
            mState.value!!.bookId,
            mState.value!!.currentPage,
            contentState.index,
            listenedWordsCount,
            getBookLanguage()
        )
    }

    fun getInteractionDelayMillis() = interactionDelayMillis

    fun updateLastDialogInteractionMillis() {
        lastDialogInteractionMillis = System.currentTimeMillis()
    }

    fun isNexButtonClickable(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: with an interaction at 1000 ms, a press at 1700 is rejected
        // and a press at 1701 is accepted.
        return (currentTime - lastDialogInteractionMillis) > interactionDelayMillis
    }

    fun clearRepeatImageViewIdForContent(content: Content) {
        val state = mState.value!!
        // Removing the repeat view id returns that dialog to the in-progress state found by
        // getUnfinishedContent.
        val contentList = mState.value!!.contentList.map { contentState ->
            contentState.updateRepeatImageViewId(null, content)
        }
        mState.value = state.copy(contentList = contentList)
    }

    fun setLastIndexForPause(index: Int) {
        val state = mState.value!!
        // Saves the dialog index at which the pause should resume; clearLastIndexForPause resets
        // it.
        mState.value = state.copy(lastIndexForPause = index)
    }

    fun isReadingPaywallShown(): Boolean {
        return encryptedPrefsDataSource.isReadingPaywallShown()
    }

    fun triggerState() {
        mState.trigger()
    }

    fun prepareUpdateSubscriptionStatusListener() {
        // The isActive value is ignored; any status change just renotifies state observers.
        // removeUpdateSubscriptionStatusListener undoes this registration.
        subscriptionManager.prepareUpdateSubscriptionStatusListener(object : UpdateSubscriptionStatus {
            override fun isSubscriptionActive(isActive: Boolean) {
                mState.trigger()
            }
        })
    }

    fun removeUpdateSubscriptionStatusListener() {
        subscriptionManager.removeUpdateSubscriptionStatusListener()
    }

    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    fun logCrmEvent(analyticsEvent: AnalyticsEvent) {
        // Forwards any prepared analytics event unchanged to the analytics manager.
        analyticsManager.addEvent(analyticsEvent)
    }
}
