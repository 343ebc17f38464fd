/*
 * Backs the page-selection screen, where book page previews are shown in groups of 12, by keeping
 * a single State in LiveData and replacing it with copies on each change. setPreparedBookPage
 * should run first, since it supplies the bookId, starting page and language that the later steps
 * read. setAudioItemsListAndItemsTypes then sizes the groups, picks the starting group and calls
 * prepareScoreData to load the score and word counts. Button handlers update the state and
 * persisted reading-mode flags, send analytics, and either route to other screens or enqueue
 * commands for the fragment.
 */
package com.t.book.features.reading.readingpageselection.presentation

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.Score
import com.t.book.core.model.model.audio.PageContent
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.core.presentation.model.analytics.getReadingMode
import com.t.book.core.presentation.model.info.items.ItemInfo
import com.t.book.core.presentation.model.info.items.ItemWordInfo
import com.t.book.core.presentation.model.info.items.toItemWordString
import com.t.book.core.presentation.model.info.language.LanguageInfo
import com.t.book.core.presentation.utils.getAllWordsCount
import com.t.book.core.presentation.utils.getLastSeenPage
import com.t.book.core.presentation.utils.getPercentage
import com.t.book.core.presentation.utils.getUniqueWords
import com.t.book.core.presentation.utils.sumInnerMapValues
import com.t.book.features.reading.readingpageselection.domain.ReadPagesEvents
import com.t.book.features.reading.readingpageselection.domain.ReadingPageSelectionActivityRepository
import com.t.book.features.reading.readingpageselection.domain.ReadingPageSelectionPrefsRepository
import com.t.book.features.reading.readingpageselection.router.ReadingPageSelectionRouter
import javax.inject.Inject

class ReadingPageSelectionViewModel @Inject constructor(
    private val encryptedPrefsDataSource: ReadingPageSelectionPrefsRepository,
    private val mainCommands: ReadingPageSelectionActivityRepository,
    private val router: ReadingPageSelectionRouter,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * currentPage is the index of a group of 12 previews, while preparedBookPage is a 1-based book
     * page; currentPage * 12 + 1 converts a group back to its first book page.
     */
    data class State(
        val currentPage: Int = 0,
        val pagesCount: Int = 0,
        val preparedBookPage: Int = 0,
        val languageInfo: LanguageInfo? = null,
        val pagesContentList : List<PageContent> = emptyList(),
        val itemsInfo : List<ItemInfo> = emptyList(),
        val itemsWordInfo : List<ItemWordInfo> = emptyList(),
        val isAutoReadEnabled: Boolean,
        val isAudioReadEnabled: Boolean,
        val currentLanguage: Language,
        val bookId: String? = null,
        val score: Score? = null,
        val uniqueWords: Set<String> = emptySet(),
        val allWordsCount: Int = 0,
        val isFromEnd: Boolean = false,
        val bookLanguageName: String? = null
    )

    /**
     * Commands queued here are delivered to the fragment bound through observeCommands.
     */
    private val mCommands = ViewCommandProcessor<ReadingPageSelectionFragment>()
    private val mState = MutableLiveData<State>()

    init {
        /**
         * The reading-mode flags and language have no defaults in State, so they are seeded from
         * preferences before any other call can read mState.value.
         */
        mState.value = State(
            isAutoReadEnabled = encryptedPrefsDataSource.getIsAutoRead(),
            isAudioReadEnabled = encryptedPrefsDataSource.getIsAudioReadEnabled(),
            currentLanguage = encryptedPrefsDataSource.language,
        )
    }

    fun observeCommands(owner: LifecycleOwner, view: ReadingPageSelectionFragment) {
        mCommands.observe(owner, view)
    }

    fun state(): LiveData<State> {
        return mState
    }

    /**
     * A null preparedBookPage discards every argument, including bookId, so later bookId-guarded
     * methods return early.
     */
    fun setPreparedBookPage(preparedBookPage: Int?, bookId: String?, isFromEnd: Boolean?, bookLanguageName: String?) {
        if (preparedBookPage != null) {

            mState.value = mState.value!!.copy(  preparedBookPage = preparedBookPage , bookId = bookId, isFromEnd = isFromEnd ?: false, bookLanguageName = bookLanguageName)

        }
    }

    /**
     * Wraps to the first group after the last one: with pagesCount 3, page 2 becomes 0, and with
     * pagesCount 0 any page becomes 0.
     */
    fun onNextPageButtonClicked() {
        startClickSound()
        val newPage = mState.value!!.currentPage + 1

        if (newPage > mState.value!!.pagesCount - 1) {
            mState.value = mState.value!!.copy(currentPage = 0)
        } else {
            mState.value = mState.value!!.copy(currentPage = newPage)
        }

        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAGES_NEXT)

        analyticsManager.addEvent(
            ReadPagesEvents.Buttons(ReadPagesEvents.Buttons.ButtonType.NEXT_PAGE)
        )
    }

    /**
     * Throws if bookLanguageName was never set, so callers need setPreparedBookPage to have
     * supplied it.
     */
    fun getBookLanguage() : String {
        return mState.value!!.bookLanguageName!!
    }

    fun setAudioItemsListAndItemsTypes (languageInfo : LanguageInfo,
                                        pagesContentList : List<PageContent>,
                                        itemsInfo : List<ItemInfo>,
                                        itemsWordInfo : List<ItemWordInfo>) {

        val state = mState.value!!

        // Previews are grouped 12 per selection page
        val numberOfIterations = languageInfo.previews.images.size / 12.0
        // Rounds the group count up so a partial last group still counts: 30 images give 2.5 and
        // then 3 groups, while 24 give exactly 2.
        val roundedValue = if (numberOfIterations % 1 != 0.0) {
            numberOfIterations.toInt() + 1
        } else {
            numberOfIterations.toInt()
        }
        // Zero means no starting page was given, so currentPage keeps its value.
        if (state.preparedBookPage != 0) {
            // Maps a 1-based book page to its group: 12 gives 1.0, exact, so group 0; 13 gives
            // 1.08, so group 1; 24 gives group 1 and 25 gives group 2.
            val currentPage : Int = if ((state.preparedBookPage / 12.0) % 1 == 0.0) {
                (state.preparedBookPage / 12.0).toInt() - 1
            } else {
                (state.preparedBookPage / 12.0).toInt()
            }
            mState.value = state.copy(currentPage = currentPage, pagesCount = roundedValue, languageInfo = languageInfo , pagesContentList = pagesContentList, itemsInfo = itemsInfo, itemsWordInfo = itemsWordInfo)
        } else {
            mState.value = state.copy(pagesCount = roundedValue, languageInfo = languageInfo , pagesContentList = pagesContentList, itemsInfo = itemsInfo, itemsWordInfo = itemsWordInfo)
        }
        // Runs after the state copy so it sees the new page content and item lists.
        prepareScoreData()
    }

    fun prepareScoreData() {
        val state = mState.value!!
        state.bookId ?: return
        Log.e("@@@",getBookLanguage().toString())
        val score = encryptedPrefsDataSource.getCurrentScore(state.bookId, getBookLanguage())
        // Words from page content are merged with each item's word string; mapNotNull drops items
        // with no word string, and the set removes duplicates, so its size counts distinct words.
        val uniqueWords = getUniqueWords(state.pagesContentList).toMutableSet().apply {
            addAll(
                state.itemsInfo.mapNotNull { it.toItemWordString(state.itemsWordInfo) }
            )
        }
        val allWordsCount = getAllWordsCount(state.pagesContentList)
        mState.value = state.copy(
            score = score,
            uniqueWords = uniqueWords,
            allWordsCount = allWordsCount
        )
    }

    fun onScreenImageClicked(page: Int, isRead: Boolean) {
        val state = mState.value!!
        state.bookId ?: return
        analyticsManager.addEvent(
            ReadPagesEvents.Page(page = page, isRead = isRead)
        )
        // Analytics are recorded here; the fragment handles the click itself through the queued
        // command.
        mCommands.enqueue { onScreenImageClicked(page) }
    }

    fun navigateToBook(page: Int) {
        val state = mState.value!!
        state.bookId ?: return
        // The last-run time is reset before leaving for the book screen.
        encryptedPrefsDataSource.resetLastRunTime()
        router.navigateToBook(state.bookId, page, getBookLanguage())
    }

    fun navigateToCollectibles() {
        val state = mState.value!!
        state.bookId ?: return
        // Passes the first book page of the current group, e.g. group 2 gives page 25.
        router.navigateToCollectibles(state.bookId, state.currentPage * 12 + 1, getBookLanguage())
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAGES_COLLECTIBLES)
    }

    fun updateListAfterPurchase() {
        val state = mState.value!!
        state.bookId ?: return
        // The fragment list is refreshed only when the stored purchase state for this book is
        // true.
        if (encryptedPrefsDataSource.isBookPurchased(state.bookId)) mCommands.enqueue { updateRecyclerViewItems() }
    }

    fun onVoiceButtonClicked() {
        startClickSound()
        val state = mState.value!!
        analyticsManager.addEvent(
            ReadPagesEvents.Buttons(ReadPagesEvents.Buttons.ButtonType.NARRATOR)
        )

        // Narrator and autoplay are switched together, based only on the narrator flag: turning
        // the narrator off also stops autoplay, and turning it on also starts autoplay.
        if (state.isAudioReadEnabled)
        {
            mState.value = state.copy(isAutoReadEnabled = false, isAudioReadEnabled = false )
            encryptedPrefsDataSource.setIsAudioReadEnabled(false)
            encryptedPrefsDataSource.setIsAutoRead(false)
        } else {
            mState.value = state.copy(isAutoReadEnabled = true, isAudioReadEnabled = true )
            encryptedPrefsDataSource.setIsAudioReadEnabled(true)
            encryptedPrefsDataSource.setIsAutoRead(true)
        }


        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAGES_NARRATOR)
        // The reading mode is logged from the values just written to preferences rather than from
        // the state copy.
        mainCommands.logFirebasePropertiesEvent(Events.AppProperties.READING_MODE,
            getReadingMode(encryptedPrefsDataSource.getIsAutoRead(), encryptedPrefsDataSource.getIsAudioReadEnabled())
        )
    }

    fun onAutoStartButtonClicked() {
        startClickSound()
        val state = mState.value!!
        // Autoplay can be toggled only while at least one reading flag is on, so it is ignored
        // when both are off.
        if (!state.isAudioReadEnabled && !state.isAutoReadEnabled) return

        analyticsManager.addEvent(
            ReadPagesEvents.Buttons(ReadPagesEvents.Buttons.ButtonType.AUTO_PLAY)
        )

        mState.value = state.copy(isAutoReadEnabled = !state.isAutoReadEnabled)
        // state was captured before the copy, so negating it here stores the same new value that
        // was just put into the LiveData.
        encryptedPrefsDataSource.setIsAutoRead(!state.isAutoReadEnabled)
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAGES_AUTOPLAY)
        mainCommands.logFirebasePropertiesEvent(Events.AppProperties.READING_MODE,
            getReadingMode(encryptedPrefsDataSource.getIsAutoRead(), encryptedPrefsDataSource.getIsAudioReadEnabled())
        )
    }

    fun onBackPressed() {
        val state = mState.value!!
        state.bookId ?: return
        router.navigateToPickMode(state.bookId, getBookLanguage())
    }

    fun navigateToProgress() {
        val state = mState.value!!
        state.score ?: return
        state.bookId ?: return
        // The progress percentage combines clicked words, distinct words, sounded words summed
        // across all page maps, and the total word count from prepareScoreData; nothing happens
        // until a score is loaded.
        router.navigateToProgress(
            getPercentage(
                clickedWords = state.score.words.size,
                uniqueWords = state.uniqueWords.size,
                soundedWords = state.score.pages.sumInnerMapValues(),
                allWords = state.allWordsCount
            ),
            state.languageInfo?.previews?.images?.size ?: 0,
            state.score.pages.getLastSeenPage(),
            state.score.words.size,
            state.uniqueWords.size,
            state.bookId,
            state.currentPage * 12 + 1,
            getBookLanguage()
        )
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAGES_PROGRESS)
    }

    fun navigateToClock() {
        val state = mState.value!!
        Log.e("@@@", state.score.toString() + " " + state.bookId + " " + state.bookLanguageName)
        // Navigation needs a loaded score even though only bookId, page and language are passed
        // on.
        state.score ?: return
        state.bookId ?: return
        router.navigateToTime(state.bookId, state.currentPage * 12 + 1, getBookLanguage())
        mainCommands.logFirebaseButtonEvent(Events.Buttons.PAGES_TIME)
    }

    /**
     * Reloads only the score, leaving the word set and word count from prepareScoreData unchanged.
     */
    fun updateScoreState() {
        val state = mState.value!!
        state.bookId ?: return
        Log.e("@@@",getBookLanguage().toString())
        mState.value = mState.value!!.copy(
            score = encryptedPrefsDataSource.getCurrentScore(state.bookId, getBookLanguage())
        )
    }

    /**
     * Returns 0 when no score is loaded.
     */
    val lastSeenPage: Int get() {

        val myList = mState.value!!.score?.pages?.getLastSeenPage()
        return myList ?: 0
    }

    val currentPage: Int get() {

        return mState.value!!.currentPage
    }

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    fun getIsFromEnd() : Boolean {
        return mState.value!!.isFromEnd
    }

    /**
     * Reads and writes go straight to preferences; nothing is cached in the view model.
     */
    var lastReviewProcessVersion: String
        get() = encryptedPrefsDataSource.lastReviewProcessVersion
        set(value) {
            encryptedPrefsDataSource.lastReviewProcessVersion = value
        }

    var reviewProcessVersionCount: Int
        get() = encryptedPrefsDataSource.reviewProcessVersionCount
        set(value) {
            encryptedPrefsDataSource.reviewProcessVersionCount = value
        }

    val bookName: String get() {
        // Returns the bookId and throws if none is set.
        return mState.value!!.bookId!!
    }

    val languageInfo: LanguageInfo? get() {
        return mState.value!!.languageInfo
    }

    val pagesCount: Int get() {
        // Integer division drops a partial group, so 30 previews give 2 here, while
        // State.pagesCount holds 3.
        return (mState.value!!.languageInfo?.previews?.images?.size ?: 0) / 12
    }

    fun setBackgroundSaturation(value: Float) {
        mainCommands.setBackgroundSaturation(value)
    }

    fun startBackgroundMusic() {
        mainCommands.startBackgroundMusic()
    }

    val versionName: String get() {
        return mainCommands.getVersionName()
    }

    val collectiblesIcon: Int get() {
        return mainCommands.getCollectiblesIcon()
    }

    /**
     * The handlers from here down only record analytics; navigation for these buttons happens
     * elsewhere.
     */
    fun onCloseButtonClicked() {
        analyticsManager.addEvent(
            ReadPagesEvents.Buttons(ReadPagesEvents.Buttons.ButtonType.CLOSE)
        )
    }

    fun onCollectiblesButtonClicked() {
        analyticsManager.addEvent(
            ReadPagesEvents.Buttons(ReadPagesEvents.Buttons.ButtonType.COLLECTIBLES)
        )
    }

    fun onProgressButtonClicked() {
        analyticsManager.addEvent(
            ReadPagesEvents.Buttons(ReadPagesEvents.Buttons.ButtonType.PROGRESS)
        )
    }

    fun onTimeButtonClicked() {
        analyticsManager.addEvent(
            ReadPagesEvents.Buttons(ReadPagesEvents.Buttons.ButtonType.TIME)
        )
    }

    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }
}
