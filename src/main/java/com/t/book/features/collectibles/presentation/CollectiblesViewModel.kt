/*
 * Holds the collectibles screen's state as one LiveData of immutable State copies, and acts on the
 * screen's buttons. The state is seeded at construction. prepareData then fills in the book, the
 * pages and the found collectibles, and prepareItemsInfo supplies the item lists. Paging through
 * items wraps around at both ends. Reset clears the found set in memory and in stored preferences,
 * then queues a ResetCommand for the fragment. Most members read the state with non-null
 * assertions, and bookName and getBookLanguage also throw until prepareData has stored non-null
 * values.
 */
package com.t.book.features.collectibles.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.analytics.AnalyticsEvent
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.core.presentation.model.info.items.ItemInfo
import com.t.book.core.presentation.model.info.items.ItemWordInfo
import com.t.book.features.collectibles.domain.CollectiblesActivityRepository
import com.t.book.features.collectibles.domain.CollectiblesEvents
import com.t.book.features.collectibles.domain.CollectiblesPrefsRepository
import com.t.book.features.collectibles.presentation.CollectiblesFragment.DIRECTION
import com.t.book.features.collectibles.router.CollectiblesRouter
import javax.inject.Inject

class CollectiblesViewModel @Inject constructor(
    private val encryptedPrefsDataSource: CollectiblesPrefsRepository,
    private val mainCommands: CollectiblesActivityRepository,
    private val router: CollectiblesRouter,
    private val analyticsManager: AnalyticsManager,
    private val fragmentsHelper: FragmentsHelper
) : BaseViewModel() {

    /**
     * Commands queued here reach the fragment once observeCommands has bound it to a lifecycle
     * owner; ResetCommand is the one enqueued in this class.
     */
    private val mCommands = ViewCommandProcessor<CollectiblesFragment>()
    private val mState = MutableLiveData<State>()

    init {
        // Seeding the value here is what lets every later getValue()!! succeed; the language is
        // read once from prefs at construction.
        mState.value = State(
            currentLanguage = encryptedPrefsDataSource.language
        )
    }

    fun observeCommands(owner: LifecycleOwner, view: CollectiblesFragment) {
        mCommands.observe(owner, view)
    }

    fun state(): LiveData<State> {
        return mState
    }

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    fun onBackPressed() {

        val state = mState.getValue()!!

        // Navigation happens only after prepareData has stored both values; before that a back
        // press does nothing. prepareData sets bookLanguageName together with them, so
        // getBookLanguage does not throw on this path.
        if (state.pageSelectionPage != null && state.bookId != null) {
            router.navigateToPageSelection(
                state.pageSelectionPage,
                state.bookId,
                getBookLanguage()
            )
        }
    }

    fun prepareData(
        page: Int?,
        bookId: String?,
        pageSelectionPage: Int?,
        bookLanguageName: String?
    ) {

        val state = mState.getValue()!!

        // A single null argument makes the whole call a no-op, leaving page, book and found set at
        // their previous values.
        if (page == null || bookId == null || pageSelectionPage == null || bookLanguageName == null)
            return
        // The found set comes from the stored score for this book and language; when no score is
        // stored it falls back to an empty set.
        mState.setValue(
            state.copy(
                page = page,
                pageSelectionPage = pageSelectionPage,
                bookId = bookId,
                findCollectibles = encryptedPrefsDataSource.getCurrentScore(
                    bookId,
                    bookLanguageName
                )?.collectibles ?: emptySet(),
                bookLanguageName = bookLanguageName
            )
        )
    }

    fun prepareItemsInfo(itemsInfo: List<ItemInfo>, itemsWordInfo: List<ItemWordInfo>) {

        val state = mState.getValue()!!

        mState.setValue(
            state.copy(
                itemsInfo = itemsInfo,
                itemsWordInfo = itemsWordInfo
            )
        )
    }

    fun getPage(): Int {
        return mState.getValue()!!.page
    }

    fun setPage(page: Int) {

        val state = mState.getValue()!!

        // Returning early avoids setValue, so observers are not notified when the page has not
        // changed.
        if (state.page == page)
            return
        mState.setValue(
            state.copy(
                page = page
            )
        )
    }

    // Six items per page; a partially filled page counts as a whole page
    val pagesCount: Int get() {

        val state = mState.getValue()!!

        // Example: 13 items gives 2.1666, which rounds up to 3 pages; 12 items gives exactly 2.0,
        // so 2 pages; no items gives 0.
        val raw = state.itemsInfo.size / 6f
        return if (raw % 1 == 0f) raw.toInt() else (raw.toInt()) + 1
    }

    val items: List<ItemInfo> get() {
        return mState.getValue()!!.itemsInfo
    }

    val bookName: String get() {
        // Throws if prepareData has not yet stored a book id.
        return mState.getValue()!!.bookId!!
    }

    val findCollectibles: Set<String> get() {
        return mState.getValue()!!.findCollectibles
    }

    val selectedLanguage: Language get() {
        return encryptedPrefsDataSource.language
    }

    fun getItemWordInfo(id: Int): ItemWordInfo? {
        val state = mState.getValue()!!

        // Linear scan that returns the first entry with a matching id, or null when none matches.
        for (item in state.itemsWordInfo) {
            if (item.id == id) return item
        }
        return null
    }

    val currentLanguage: Language get() {
        return encryptedPrefsDataSource.language
    }

    fun onResetButtonConfirmed() {
        startClickSound()

        // The click sound plays even when the reset is skipped because there is no book id.
        val state = mState.getValue()!!

        if (state.bookId == null) return
        // The in-memory found set is cleared before the stored one. Both use the book id from the
        // snapshot taken above, which the copy does not change.
        mState.setValue(
            state.copy(
                findCollectibles = emptySet()
            )
        )
        encryptedPrefsDataSource.resetCollectibles(
            state.bookId,
            getBookLanguage()
        )
        mCommands.enqueue(ResetCommand())
        fragmentsHelper.onCollectiblesReverted()
        mainCommands.logFirebaseButtonEvent(Events.Buttons.COLLECTIBLES_RESET)
        analyticsManager.addEvent(
            CollectiblesEvents.Buttons(CollectiblesEvents.Buttons.ButtonType.RESET)
        )
    }

    fun onPreviousButtonClicked() {

        val state = mState.getValue()!!

        // Wraps backwards. Example: with pagesCount 3, page 0 goes to page 2 and page 1 goes to
        // page 0.
        if (state.page == 0) {
            mState.setValue(
                state.copy(
                    page = pagesCount - 1,
                    navigationDirection = DIRECTION.BACK
                )
            )
        } else {
            mState.setValue(
                state.copy(
                    page = state.page - 1,
                    navigationDirection = DIRECTION.BACK
                )
            )
        }
        mainCommands.logFirebaseButtonEvent(Events.Buttons.COLLECTIBLES_BACKWARD)
        // The page is read again after setValue, so the logged value is the new page, not the one
        // that was clicked from.
        analyticsManager.addEvent(
            CollectiblesEvents.ChangePage(mState.getValue()!!.page)
        )
    }

    fun onNextButtonClicked() {

        val state = mState.getValue()!!

        // Wraps forwards. Example: with pagesCount 3, page 2 goes to page 0.
        if (state.page == pagesCount - 1) {
            mState.setValue(
                state.copy(
                    page = 0,
                    navigationDirection = DIRECTION.NEXT
                )
            )
        } else {
            mState.setValue(
                state.copy(
                    page = state.page + 1,
                    navigationDirection = DIRECTION.NEXT
                )
            )
        }
        mainCommands.logFirebaseButtonEvent(Events.Buttons.COLLECTIBLES_FORWARD)
        analyticsManager.addEvent(
            CollectiblesEvents.ChangePage(mState.getValue()!!.page)
        )
    }

    fun setBackgroundSaturation(value: Float) {
        mainCommands.setBackgroundSaturation(value)
    }

    fun getBookLanguage(): String {
        return mState.getValue()!!.bookLanguageName!!
    }

    /**
     * navigationDirection records which button last moved the page and stays null until the first
     * previous or next click. The nullable fields stay null until prepareData succeeds.
     */
    data class State(
        val currentLanguage: Language,
        val page: Int = 0,
        val navigationDirection: DIRECTION? = null,
        val pageSelectionPage: Int? = null,
        val bookId: String? = null,
        val itemsInfo: List<ItemInfo> = emptyList(),
        val itemsWordInfo: List<ItemWordInfo> = emptyList(),
        val findCollectibles: Set<String> = emptySet(),
        val bookLanguageName: String? = null
    )

    fun onCloseButtonClicked(){
        /**
         * Only records the analytics event; no navigation is triggered from here.
         */
        analyticsManager.addEvent(CollectiblesEvents.Buttons(
            CollectiblesEvents.Buttons.ButtonType.CLOSE
        ))
    }

    fun onSystemBackPressed(){
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    fun onItemClicked(id: Int){
        analyticsManager.addEvent(CollectiblesEvents.SelectItem(id))
    }

    fun addEvent(analyticsEvent: AnalyticsEvent){
        // Differs from addScreenEvent only in the boolean passed to addEvent: true here, false
        // there.
        analyticsManager.addEvent(analyticsEvent, true)
    }

    fun addScreenEvent(analyticsEvent: AnalyticsEvent){
        analyticsManager.addEvent(analyticsEvent, false)
    }
}
