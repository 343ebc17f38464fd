/*
 * Runs the screen where the user picks a language for one book: it lists the book's languages with
 * their download state, decides what a click does, and drives the audio download for the chosen
 * language. State is published through the mState LiveData, and one-off view actions are queued in
 * mCommands for the fragment to run. prepareData must be called with a bookId first, because
 * getBookId and most click and download paths read bookId with non-null assertions. A download
 * starts in downloadBookLanguage and reports back through the downloader's callbacks. Those
 * callbacks post state changes to the main thread through viewModelScope. The downloadingActive
 * flag is shared between those callbacks, click handling and cancelDownloading.
 */
package com.t.book.features.booklanguagepicker.presentation

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.t.book.core.model.analytics.AnalyticsEvent
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.audio.PageContent
import com.t.book.core.model.model.book.BookManager
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.localization.LanguageItem
import com.t.book.core.presentation.localization.LanguageManager
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerActivityRepository
import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerContentDownloaderRepository
import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerData
import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerPrefsRepository
import com.t.book.features.booklanguagepicker.domain.PickLanguageEvents
import com.t.book.features.booklanguagepicker.domain.localization.BookLanguagePickerLocalization
import com.t.book.features.booklanguagepicker.presentation.rv.data.BookLanguageItem
import com.t.book.features.booklanguagepicker.presentation.rv.data.toBookLanguageItem
import com.t.book.features.booklanguagepicker.router.BookLanguagePickerRouter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookLanguagePickerViewModel @Inject constructor(
    private val encryptedPrefsDataSource: BookLanguagePickerPrefsRepository,
    private val languageManager: LanguageManager,
    private val router: BookLanguagePickerRouter,
    private val mainCommands: BookLanguagePickerActivityRepository,
    private val bookManager: BookManager,
    private val contentDownloader: BookLanguagePickerContentDownloaderRepository,
    private val bookLanguagePickerLocalization: BookLanguagePickerLocalization,
    private val bookLanguagePickerData: BookLanguagePickerData,
    internal val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    /**
     * Holds view actions until a fragment subscribes through observeCommands, so actions enqueued
     * from background callbacks still reach the view.
     */
    private val mCommands = ViewCommandProcessor<BookLanguagePickerFragment>()
    /**
     * Given a value in init, so the value!! reads below cannot find it empty.
     */
    private val mState = MutableLiveData<State>()

    /**
     * Remembers which language was downloaded last and how far it got, so cancelDownloading can
     * report both values.
     */
    data class LastDownloadState(
        val lastSelectedLanguageName: String = "",
        val lastProgress: Int = 0
    )

    /**
     * Set true when a download starts and false in onLoadingEnd or cancelDownloading. The
     * downloader polls it through isRequestActive, and onBookClicked ignores clicks while it is
     * true.
     */
    var downloadingActive: Boolean = false

    data class State(
        val currentLanguage: Language,
        val items: List<BookLanguageItem> = emptyList(),
        val bookId: String? = null,
        val lastDownloadState: LastDownloadState = LastDownloadState()
    )

    init {
        /**
         * currentLanguage is read from prefs once, at creation. getCurrentLanguage and
         * selectedLanguage read prefs again on every call.
         */
        mState.value = State(currentLanguage = encryptedPrefsDataSource.getLanguage())
    }

    fun observeCommands(owner: LifecycleOwner, view: BookLanguagePickerFragment) {
        mCommands.observe(owner, view)
    }

    fun state(): LiveData<State> = mState

    fun onBackPressed() {
        router.navigateToBookSelection()
    }

    fun navigateToPickMode(bookLanguageName: String) {
        mainCommands.logFirebaseButtonEvent(
            Events.Buttons.PICKED_LANGUAGE, bookLanguageName
        )
        // Throws if prepareData has not yet stored a bookId.
        router.navigateToPickMode(
            bookId = mState.value!!.bookId!!,
            bookLanguageName = bookLanguageName
        )
    }

    fun getBookId(): String {
        return mState.value!!.bookId!!
    }

    fun getLastSelectedLanguageName(): String {
        return mState.value!!.lastDownloadState.lastSelectedLanguageName
    }

    /**
     * Returned as text because it is passed straight into the cancel analytics event.
     */
    fun getLastProgress(): String {
        return mState.value!!.lastDownloadState.lastProgress.toString()
    }

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    fun setBackgroundSaturation(value: Float) {
        mainCommands.setBackgroundSaturation(value)
    }

    fun getCurrentLanguage(): Language {
        return encryptedPrefsDataSource.getLanguage()
    }

    /**
     * A null bookId leaves the state unchanged. Otherwise each available language becomes a list
     * item carrying the app language, its own token and whether its content is already on the
     * device, which is checked per language.
     */
    fun prepareData(bookId: String?) {
        if (bookId == null) return
        val book = bookManager.getBookById(bookId)
        mState.value = mState.value!!.copy(
            items = bookManager.getBookById(bookId).availableLanguages()
                .map { language -> language.toLanguageItem() }
                .map { languageItem ->
                    languageItem.toBookLanguageItem(
                        appLanguage = getCurrentLanguage(),
                        languageToken = book.languageToken(languageItem.language.languageName),
                        isLanguageDownloaded = contentDownloader.isLanguageContentAvailable(
                            bookName = bookId,
                            bookLanguageName = languageItem.language.languageName
                        ),
                    )
                },
            bookId = bookId
        )
    }

    /**
     * Declared inside the view model so it can reach languageManager.
     */
    fun Language.toLanguageItem(): LanguageItem {
        return languageManager.provideLanguageItem(this)
    }

    fun isDownloadInProgress(): Boolean {
        return downloadingActive
    }

    /**
     * Like onBookClicked, but with no confirmation dialog and no update-required case. With a
     * stored languageVersion of 2 and a book version of 3, it downloads again. With a book version
     * of 2 or lower, it goes straight to pick mode.
     */
    fun retryDownloading(item: BookLanguageItem, languageVersion: Int?) {
        Log.e("@@@", "retryDownloading")
        val book = bookManager.getBookById(getBookId())
        if (book == null) return
        if (languageVersion == null) { // book in first time

            downloadBookLanguage(item)

        } else if (book.languageVersion(item.languageName) > languageVersion) {

            downloadBookLanguage(item)

            mCommands.enqueue { view ->
                view.removeNavigationOnProgressKey()
            }

        } else {

            mCommands.enqueue { view ->
                view.removeNavigationOnProgressKey()
            }

            mCommands.enqueue { view ->
                view.navigateToPickMode(item.languageName)
            }

        }

    }

    /**
     * Ignored while a download runs. If languageVersion is null, a confirmation dialog is shown
     * whose action starts the download. If the book's version is higher than languageVersion (3 vs
     * 2), it downloads right away. If the book's version is lower (1 vs 2), the user is asked to
     * update the app. If they are equal, it opens pick mode.
     */
    fun onBookClicked(item: BookLanguageItem, languageVersion: Int?) {

        if (isDownloadInProgress()) {
            return
        }

        startClickSound()

        Log.e("@@@", "onBookClicked")

        // Logged before the book lookup, so the click is counted even when no book is found.
        analyticsManager.addEvent(PickLanguageEvents.Language(item.languageName))

        val book = bookManager.getBookById(getBookId())
        if (book == null) return
        if (languageVersion == null) { // book in first time

            mCommands.enqueue { view ->
                view.showLanguageLoadingConfirmationDialog { downloadBookLanguage(item) }
            }

        } else if (book.languageVersion(item.languageName) > languageVersion) {

            downloadBookLanguage(item)

            mCommands.enqueue { view ->
                view.removeNavigationOnProgressKey()
            }

        } else if (book.languageVersion(item.languageName) < languageVersion) {

            mCommands.enqueue { view ->
                view.showUpdateRequiredDialog()
            }

            mCommands.enqueue { view ->
                view.removeNavigationOnProgressKey()
            }

        } else {

            mCommands.enqueue { view ->
                view.removeNavigationOnProgressKey()
            }

            mCommands.enqueue { view ->
                view.navigateToPickMode(item.languageName)
            }

        }

    }

    val selectedLanguage: Language
        get() = encryptedPrefsDataSource.getLanguage()

    /**
     * Uses the current bookId, so prepareData must have run.
     */
    fun prepareScoreIfNeeded(pagesContent: List<PageContent>, bookLanguageName: String) {
        encryptedPrefsDataSource.prepareScoreIfNeeded(
            bookId = getBookId(),
            pagesContent = pagesContent,
            bookLanguageName = bookLanguageName
        )
    }

    fun loadAudio(
        languageName: String,
        languageToken: String,
        bookName: String
    ) {
        Log.e("@@@", "loadAudio")
        // The end callback checks again whether the content is on the device, so the item's
        // downloaded flag matches the files that exist. isRequestActive returns the live flag, so
        // cancelDownloading can stop a running request.
        contentDownloader.loadAudio(
            localizationToken = languageToken,
            bookName = bookName,
            bookLanguageName = languageName,
            onEndEvent = {
                onLoadingEnd(
                    languageName = languageName,
                    isLanguageDownloaded = contentDownloader.isLanguageContentAvailable(bookName, languageName)
                )
            },
            onProgressEvent = {
                progress ->
                onLoadingProgress(
                    languageName = languageName,
                    progress = progress
                )
            },
            isRequestActive = {
                Log.e("@@@", "downloadingActive "+downloadingActive)


                downloadingActive

            },
        )
    }

    /**
     * The flag is set before anything else, so a second click during setup is already blocked. The
     * catch only sees exceptions thrown synchronously by onLoadingStarted or loadAudio, not
     * failures reported later.
     */
    fun downloadBookLanguage(book: BookLanguageItem) {
        downloadingActive = true
        try {
            onLoadingStarted(book.languageName)
            loadAudio(
                languageName = book.languageName,
                languageToken = book.languageToken,
                bookName = getBookId(),
            )

        } catch (e: Exception) {
            // Error handling runs on the main thread because it writes LiveData and enqueues a
            // dialog.
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    updateItemsOnLoadingError()
                    mCommands.enqueue{
                        it.showRetryDownloadDialog(item = book)
                    }
                    analyticsManager.addEvent(
                        PickLanguageEvents.DownloadError(
                            productId = getBookId(),
                            language = book.languageName,
                            message = e.message.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Resets the item's progress to 0 and records the language in lastDownloadState. The state
     * change is posted to a coroutine, but the start event goes to analytics right away, so
     * analytics may record it before the state changes.
     */
    fun onLoadingStarted(
        languageName: String,
    ) {
        Log.e("@@@", "onLoadingStarted $languageName")
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // If no item has this languageName, only lastDownloadState changes.
                val newList = mState.value!!.items.toMutableList()
                val itemIndex = newList.indexOfFirst { it.languageName == languageName }
                if (itemIndex != -1) {
                    val currentItem = newList[itemIndex]
                    newList[itemIndex] = currentItem.copy(progress = 0)
                }
                mState.value = mState.value!!.copy(
                    items = newList, lastDownloadState =
                    mState.value!!.lastDownloadState
                        .copy(lastSelectedLanguageName = languageName, lastProgress = 0)
                )
            }
        }
        analyticsManager.addEvent(
            PickLanguageEvents.DownloadStart(
                productId = getBookId(),
                language = languageName
            )
        )
    }

    /**
     * May be called from the downloader's thread, so the list is rebuilt on the main thread. For
     * example, progress 40 sets that item's progress and lastProgress to 40.
     */
    fun onLoadingProgress(
        languageName: String,
        progress: Int
    ) {
        Log.e("@@@", "onLoadingProgress $languageName")
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                val newList = mState.value!!.items.toMutableList()
                val itemIndex = newList.indexOfFirst { it.languageName == languageName }
                if (itemIndex != -1) {
                    val currentItem = newList[itemIndex]
                    newList[itemIndex] = currentItem.copy(progress = progress)
                    Log.e("@@@", "onLoadingProgress UPDATED")
                }
                mState.value = mState.value!!.copy(
                    items = newList,
                    lastDownloadState =
                    mState.value!!.lastDownloadState.copy(lastProgress = progress)
                )
            }
        }
    }

    /**
     * A null isLanguageDownloaded keeps the item's previous flag. Setting progress to null marks
     * the item as no longer downloading. downloadingActive becomes false only when the main-thread
     * coroutine runs, not when this method returns.
     */
    fun onLoadingEnd(
        languageName: String,
        isLanguageDownloaded: Boolean? = null
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                val newList = mState.value!!.items.toMutableList()
                val itemIndex = newList.indexOfFirst { it.languageName == languageName }
                if (itemIndex != -1) {
                    val currentItem = newList[itemIndex]
                    newList[itemIndex] = currentItem.copy(
                        isLanguageDownloaded = isLanguageDownloaded
                            ?: currentItem.isLanguageDownloaded,
                        progress = null
                    )
                }
                // The view is told to close any in-progress dialog after the list update.
                mState.value = mState.value?.copy(items = newList)
                downloadingActive = false
                mCommands.enqueue { view ->
                    view.dismissDownloadInProgressDialogIfNeeded()
                }
            }
        }
        analyticsManager.addEvent(
            PickLanguageEvents.DownloadFinish(
                productId = getBookId(),
                language = languageName
            )
        )
    }

    /**
     * Runs on the calling thread and writes LiveData directly, so callers must be on the main
     * thread, as the catch in downloadBookLanguage is. It clears progress on every item, found by
     * languageName.
     */
    fun updateItemsOnLoadingError() {
        Log.e("@@@", "updateItemsOnLoadingError")
        val newList = mState.value!!.items.toMutableList()
        newList.forEach {
            val itemIndex = newList.indexOfFirst { item -> item.languageName == it.languageName }
            if (itemIndex != -1) {
                newList[itemIndex] = it.copy(progress = null)
            }
        }
        mState.value = mState.value?.copy(items = newList)
    }

    fun getLanguageIsNowAvailable(language: Language): String {
        return bookLanguagePickerLocalization.getLanguageIsNowAvailable(language)
    }

    /**
     * Clearing the flag makes isRequestActive return false. The cancel event reports the language
     * and progress that lastDownloadState last recorded.
     */
    fun cancelDownloading() {
        downloadingActive = false

        analyticsManager.addEvent(
            PickLanguageEvents.DownloadCancel(
                productId = getBookId(),
                language = getLastSelectedLanguageName(),
                progress = getLastProgress()
            )
        )
    }

    /**
     * Opens the store page for this app's package, from the update-required dialog.
     */
    fun onUpdateButtonClicked() {
        mainCommands.openAppPlayStoreByPackageName(bookLanguagePickerData.getAppPackageName())
    }

    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    fun onCloseButtonClicked() {
        analyticsManager.addEvent(PickLanguageEvents.Buttons(PickLanguageEvents.Buttons.Button.CLOSE))
    }

    /**
     * Differs from addScreenEvent only in isEvent being true.
     */
    fun addEvent(analyticsEvent: AnalyticsEvent) {
        analyticsManager.addEvent(analyticsEvent, isEvent = true)
    }

    /**
     * Logged with isEvent false, as a screen event.
     */
    fun addScreenEvent(analyticsEvent: AnalyticsEvent) {
        analyticsManager.addEvent(analyticsEvent, isEvent = false)
    }

}
