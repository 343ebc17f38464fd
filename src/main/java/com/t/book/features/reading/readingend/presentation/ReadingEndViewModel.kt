/*
 * Keeps the reading-end screen's state in LiveData and handles its buttons. The state starts with
 * the stored language and is later filled by setPreparedData (book id, page, book language name)
 * and prepareInfo (images and page contents). The button handlers play a click sound, then either
 * open a link or navigate back to page selection, and log an analytics event and a Firebase event.
 * The getters use !! on state fields, so setPreparedData must run before bookName, getBookLanguage
 * or getDetailsText is called.
 */
package com.t.book.features.reading.readingend.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.audio.PageContent
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.core.presentation.model.layer.ImagesInfo
import com.t.book.features.reading.readingend.domain.ReadingEndActivityRepository
import com.t.book.features.reading.readingend.domain.ReadingEndEvents
import com.t.book.features.reading.readingend.domain.ReadingEndPrefsRepository
import com.t.book.features.reading.readingend.domain.localization.ReadingEndLocalization
import com.t.book.features.reading.readingend.router.ReadingEndRouter

import javax.inject.Inject

class ReadingEndViewModel @Inject constructor(
    private val encryptedPrefsDataSource: ReadingEndPrefsRepository,
    private val mainCommands: ReadingEndActivityRepository,
    private val router: ReadingEndRouter,
    private val readingEndLocalization: ReadingEndLocalization,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    private val mState = MutableLiveData<State>()
    fun state(): LiveData<State> = mState

    init {
        // The state is set here so that every later mState.value!! holds. The language is read
        // once, while selectedLanguage reads the stored value on each access.
        mState.value = State(currentLanguage = encryptedPrefsDataSource.language)
    }

    data class State(
        val currentLanguage: Language,
        val bookId: String? = null,
        val page: Int? = null,
        val pagesContentList: List<PageContent> = listOf(),
        val imagesInfo: ImagesInfo? = null,
        val bookLanguageName: String? = null
    )

    fun onFacebookButtonClicked(facebookUrl: String) {
        startClickSound()
        mainCommands.openLink(facebookUrl)
        analyticsManager.addEvent(ReadingEndEvents.Buttons(ReadingEndEvents.Buttons.ButtonType.FACEBOOK))
        mainCommands.logFirebaseButtonEvent(Events.Buttons.FINAL_FACEBOOK)
    }

    fun onInstagramButtonClicked(instagramUrl: String) {
        startClickSound()
        mainCommands.openLink(instagramUrl)
        analyticsManager.addEvent(ReadingEndEvents.Buttons(ReadingEndEvents.Buttons.ButtonType.INSTAGRAM))
        mainCommands.logFirebaseButtonEvent(Events.Buttons.FINAL_INSTAGRAM)
    }

    fun onBackPressed() {
        // Navigates only when both bookId and page are set and does nothing otherwise.
        // getBookLanguage then also needs bookLanguageName to be non-null, or it throws.
        if (mState.value!!.run { bookId != null && page != null }) router.navigateToPageSelection(
            page = mState.value!!.page!!,
            bookId = mState.value!!.bookId!!,
            isFromEnd = true,
            bookLanguageName = getBookLanguage()
        )
    }

    fun setPreparedData(page: Int?, bookId: String?, bookLanguageName: String?) {
        // All three fields are replaced, so passing null clears a value set earlier. The images
        // and page contents from prepareInfo are kept by copy.
        mState.value = mState.value!!.copy(bookId = bookId, page = page, bookLanguageName = bookLanguageName)
    }

    fun startClickSound() = mainCommands.startClickSound()

    fun onPageSelectionButtonClicked() {
        startClickSound()
        // Reuses the back navigation, so the PAGES events are logged even when no navigation takes
        // place.
        onBackPressed()
        analyticsManager.addEvent(ReadingEndEvents.Buttons(ReadingEndEvents.Buttons.ButtonType.PAGES))
        mainCommands.logFirebaseButtonEvent(Events.Buttons.FINAL_PAGES)
    }

    val selectedLanguage get() = encryptedPrefsDataSource.language

    /**
     * Throws if setPreparedData has not supplied a bookId.
     */
    val bookName get() = mState.value!!.bookId!!

    val imagesInfo get() = mState.value!!.imagesInfo

    fun prepareInfo(imagesInfo: ImagesInfo?, pagesContentList: List<PageContent>) {
        mState.value = mState.value!!.copy(
            pagesContentList = pagesContentList,
            imagesInfo = imagesInfo
        )
    }

    /**
     * Falls back to 0 when no page has been set.
     */
    val page get() = mState.value!!.page ?: 0

    /**
     * Returns the first entry whose page matches, or null. For example, asking for page 3 when the
     * list holds pages 1 and 2 gives null.
     */
    fun getPagesContentList(page: Int) = mState.value!!.pagesContentList.firstOrNull { it.page == page }

    fun getBookLanguage() = mState.value!!.bookLanguageName!!

    val facebookUrl get() = mainCommands.facebookUrl
    val instagramLinkUA get() = mainCommands.instagramLinkUA
    val instagramLinkEN get() = mainCommands.instagramLinkEN
    val instagramLinkPL get() = mainCommands.instagramLinkPL

    /**
     * Passes bookName as the book id, so this throws until setPreparedData has set a bookId.
     */
    fun getDetailsText(language: Language) = readingEndLocalization.getDetailsText(language, bookName)
    fun onSystemBackPressed() = analyticsManager.addEvent(AppEvents.SystemBack)
}
