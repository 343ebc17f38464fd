/*
 * Backs the book selection screen. It keeps the list of book items and the last download's id and
 * progress in one LiveData state, and turns each tap into one of four outcomes: ask before
 * downloading, download, ask for an app update, or open the book. Downloads run through the
 * content downloader, whose progress and end callbacks rewrite the matching item's progress.
 * Anything the fragment must do is queued as a Command in mCommands, which runs once
 * observeCommands has bound the fragment. The downloadingActive flag is shared by the tap guard,
 * the downloader's isRequestActive poll, the end handler and cancelDownloading.
 */
package com.t.book.features.bookselection.presentation

import android.os.Build
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.t.book.core.model.analytics.AnalyticsEvent
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.book.BookManager
import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.features.bookselection.domain.BookSelectionActivityRepository
import com.t.book.features.bookselection.domain.BookSelectionApiRepository
import com.t.book.features.bookselection.domain.BookSelectionContentDownloaderRepository
import com.t.book.features.bookselection.domain.BookSelectionNetworkUtilsRepository
import com.t.book.features.bookselection.domain.BookSelectionPrefsRepository
import com.t.book.features.bookselection.domain.PickStoryEvents
import com.t.book.features.bookselection.domain.localization.BookSelectionData
import com.t.book.features.bookselection.domain.localization.BookSelectionLocalization
import com.t.book.features.bookselection.presentation.rv.BookSelectionAdapter
import com.t.book.features.bookselection.presentation.rv.data.BookItem
import com.t.book.features.bookselection.presentation.rv.data.UpcomingBookItem
import com.t.book.features.bookselection.router.BookSelectionRouter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every dependency except analyticsManager is private and used only through this class's methods;
 * analyticsManager is internal, so other code in the module can log through it directly.
 */
class BookSelectionViewModel @Inject constructor(
    private val encryptedPrefsDataSource: BookSelectionPrefsRepository,
    private val mainCommands: BookSelectionActivityRepository,
    private val router: BookSelectionRouter,
    private val api: BookSelectionApiRepository,
    private val contentDownloader: BookSelectionContentDownloaderRepository,
    private val networkUtils: BookSelectionNetworkUtilsRepository,
    private val bookManager: BookManager,
    private val bookSelectionLocalization: BookSelectionLocalization,
    private val bookSelectionData: BookSelectionData,
    internal val analyticsManager: AnalyticsManager
): BaseViewModel() {
    /**
     * Methods call enqueue in a set order when they queue several commands, for example removing
     * the navigation key before navigating to pick mode.
     */
    internal val mCommands = ViewCommandProcessor<BookSelectionFragment>()

    /**
     * items stays null until prepareData gets a non-null list. The loading handlers treat null as
     * an empty list, so a progress or end event that arrives first stores an empty list.
     */
    data class State(
        val currentLanguage: Language,
        val items: List<BookSelectionAdapter.ViewItem>? = null,
        val lastDownloadState: LastDownloadState = LastDownloadState(),
    )

    /**
     * lastSelectedProductId is set by onLoadingStarted and lastProgress by onLoadingProgress.
     * lastProgress is the raw downloader value before any divider. cancelDownloading reports both
     * values.
     */
    data class LastDownloadState(
        val lastSelectedProductId: String = "",
        val lastProgress: Int = 0,
    )

    /**
     * Set in init, so the `!!` reads elsewhere hold. LiveData.setValue needs the main thread,
     * which is why the loading handlers switch to Dispatchers.Main before writing. prepareData and
     * updateItemsOnLoadingError write it directly, so callers must already be on the main thread.
     */
    internal val mState = MutableLiveData<State>()

    fun observeCommands(
        owner: LifecycleOwner,
        view: BookSelectionFragment,
    ) {
        mCommands.observe(owner, view)
    }

    fun state(): LiveData<State> {
        return mState
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so mState already exists
     * here. The starting state has only the saved language and no items.
     */
    init {
        mState.value = State(encryptedPrefsDataSource.getLanguage())
    }

    fun onBackPressed() {
        router.navigateToMain()
    }

    /**
     * Set when a download starts and cleared by onLoadingEnd, but only when
     * isProgressShouldBeCleared is true, or by cancelDownloading. The downloader reads it through
     * isRequestActive, and onBookClicked ignores taps while it is true.
     */
    var downloadingActive = false

    fun isDownloadInProgress(): Boolean {
        return downloadingActive
    }

    fun getLastSelectedProductId(): String {
        return mState.value!!.lastDownloadState.lastSelectedProductId
    }

    /**
     * Returned as text because cancelDownloading passes it straight into the cancel analytics
     * event.
     */
    fun getLastProgress(): String {
        return mState.value!!.lastDownloadState.lastProgress.toString()
    }

    /**
     * Follows the same version checks as onBookClicked, with three differences. There is no tap
     * guard, sound or analytics. A null version downloads at once without a confirmation dialog.
     * An argument newer than the book's own version opens the book instead of asking for an
     * update. With assetVersion() = 3: argument 2 downloads, argument 3 or 5 opens pick mode.
     */
    fun retryDownloading(item: BookItem, assetsVersion: Int?) {
        Log.e("@@@", "retryDownloading")
        var book = bookManager.getBookById(item.bookName)

        if (assetsVersion == null) {
            downloadBookAssets(item)
            return
        }
        if (book.assetVersion() > assetsVersion) {
            downloadBookAssets(item)
            mCommands.enqueue(
                object : Command<BookSelectionFragment> {
                    override fun execute(view: BookSelectionFragment) {
                        view.removeNavigationOnProgressKey()
                    }
                }
            )
            return
        }
        mCommands.enqueue(
            object : Command<BookSelectionFragment> {
                override fun execute(view: BookSelectionFragment) {
                    view.removeNavigationOnProgressKey()
                }
            }
        )
        mCommands.enqueue(
            object : Command<BookSelectionFragment> {
                override fun execute(view: BookSelectionFragment) {
                    view.navigateToPickMode(book)
                }
            }
        )
    }

    /**
     * Taps during a download return before the click sound and analytics, so they leave no trace.
     * Example with assetVersion() = 2: null asks for confirmation, 1 downloads, 3 shows the update
     * dialog, and 2 opens pick mode.
     */
    fun onBookClicked(item: BookItem, assetsVersion: Int?) {
        if (downloadingActive) return
        startClickSound()
        Log.e("@@@", "onBookClicked")

        analyticsManager.addEvent(PickStoryEvents.Story(item.bookName))

        var book = bookManager.getBookById(item.bookName)

        if (assetsVersion == null) {
            mCommands.enqueue(
                object : Command<BookSelectionFragment> {
                    override fun execute(view: BookSelectionFragment) {
                        // The download starts only if the view invokes this callback, so the flag
                        // and the progress are not touched until then.
                        view.showBookLoadingConfirmationDialog {
                            downloadBookAssets(item)
                        }
                    }
                }
            )
        } else if (book.assetVersion() > assetsVersion) {
            downloadBookAssets(item)
            mCommands.enqueue(
                object : Command<BookSelectionFragment> {
                    override fun execute(view: BookSelectionFragment) {
                        view.removeNavigationOnProgressKey()
                    }
                }
            )
        } else if (book.assetVersion() < assetsVersion) {
            mCommands.enqueue(
                object : Command<BookSelectionFragment> {
                    override fun execute(view: BookSelectionFragment) {
                        view.showUpdateRequiredDialog()
                    }
                }
            )
            mCommands.enqueue(
                object : Command<BookSelectionFragment> {
                    override fun execute(view: BookSelectionFragment) {
                        view.removeNavigationOnProgressKey()
                    }
                }
            )
        } else {
            mCommands.enqueue(
                object : Command<BookSelectionFragment> {
                    override fun execute(view: BookSelectionFragment) {
                        view.removeNavigationOnProgressKey()
                    }
                }
            )
            mCommands.enqueue(
                object : Command<BookSelectionFragment> {
                    override fun execute(view: BookSelectionFragment) {
                        view.navigateToPickMode(book)
                    }
                }
            )
        }
    }

    /**
     * Read from prefs on every access, not from State; bookItemMapper uses it for the translated
     * names.
     */
    val selectedLanguage: Language
        get() = encryptedPrefsDataSource.getLanguage()

    fun startClickSound() {
        mainCommands.startClickSound()
    }

    /**
     * On API 33 and later the rationale is shown at most once. The flag is saved on every call
     * whatever the API level, so an older device that is later upgraded never sees the rationale.
     */
    fun showNotificationPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!encryptedPrefsDataSource.getIsNotificationPermissionShown()) {
                mainCommands.showNotificationPermissionRationale()
            }
        }
        encryptedPrefsDataSource.setIsNotificationPermissionShown(true)
    }

    /**
     * progressDivider scales only the item's shown progress. The end callback marks content as
     * downloaded when it is on disk; an end without it that was not cancelled failed.
     */
    fun loadAssets(assetToken: String, bookName: String, progressDivider: Int = 2, isProgressShouldBeCleared: Boolean) {
        Log.e("@@@", "loadAssets")
        // isFailed is read before onLoadingEnd. viewModelScope dispatches on Main.immediate, so
        // when this callback already runs on main, onLoadingEnd runs at once and clears
        // downloadingActive. A user cancel has already cleared the flag, so a cancelled download
        // is not reported as failed. Example: progress 60 with divider 2 shows 30 on the item
        // while lastProgress keeps 60.
        contentDownloader.loadContent(
            assetToken,
            bookName,
            onEndEvent = {
                val isContentDownloaded = contentDownloader.isBaseContentAvailable(bookName)
                val isFailed = !isContentDownloaded && downloadingActive
                onLoadingEnd(
                    bookName = bookName,
                    null,
                    isContentDownloaded = isContentDownloaded,
                    isProgressShouldBeCleared
                )
                // After the end's state update, so a retry is not undone by it.
                if (isFailed) onLoadingFailed(bookName)
            },
            onProgressEvent = { progress ->
                onLoadingProgress(
                    bookName,
                    progress,
                    progressDivider = progressDivider
                )
            },
            isRequestActive = {
                Log.e("@@@", "downloadingActive ${downloadingActive}")
                downloadingActive
            }
        )
    }

    fun downloadBookAssets(book: BookItem) {
        // Set before the loader starts so a second tap is ignored at once. The catch branch
        // resets it.
        downloadingActive = true
        // Only exceptions thrown while starting are caught here. Failures reported later through
        // the end callback go to onLoadingFailed instead.
        try {
            onLoadingStarted(bookName = book.bookName)
            loadAssets(book.assetToken, book.bookName, progressDivider = 1, isProgressShouldBeCleared = true)
        } catch (e: Exception) {
            downloadingActive = false
            // The error path resets the progress of every item, not just this book. It then queues
            // the retry dialog for this book. A null exception message is logged as the text
            // "null".
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    updateItemsOnLoadingError()

                    mCommands.enqueue(
                        object : Command<BookSelectionFragment> {
                            override fun execute(view: BookSelectionFragment) {
                                view.showRetryDownloadDialog(book)
                            }
                        }
                    )

                    analyticsManager.addEvent(
                        PickStoryEvents.DownloadError(
                            book.bookName,
                            message = e.message.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Setting progress to 0 lets the item show a started download before the first progress event.
     * The product id is recorded even when the book is not in the list.
     */
    fun onLoadingStarted(bookName: String) {
        Log.e("@@@", "onLoadingStarted")
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                val state = mState.value!!
                val newList = state.items?.toMutableList() ?: mutableListOf()
                val index = newList.indexOfFirst { it is BookItem && it.bookName == bookName }
                if (index != -1) {
                    val item = newList[index] as BookItem
                    newList[index] = item.copy(progress = 0)
                }
                mState.value = state.copy(
                    lastDownloadState = state.lastDownloadState.copy(lastSelectedProductId = bookName),
                    items = newList
                )
                analyticsManager.addEvent(PickStoryEvents.DownloadStart(bookName))
            }
        }
    }

    /**
     * The shown value is progressOffset + progress / progressDivider, using integer division. For
     * example, offset 0, progress 75 and divider 2 give 37. progressDivider must not be 0.
     */
    fun onLoadingProgress(bookName: String, progress: Int, progressOffset: Int = 0, progressDivider: Int = 1) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                val state = mState.value!!
                val newList = state.items?.toMutableList() ?: mutableListOf()
                val index = newList.indexOfFirst { it is BookItem && it.bookName == bookName }
                if (index != -1) {
                    val item = newList[index] as BookItem
                    newList[index] = item.copy(progress = progressOffset + progress / progressDivider)
                }
                mState.value = state.copy(
                    items = newList,
                    lastDownloadState = state.lastDownloadState.copy(lastProgress = progress)
                )
            }
        }
    }

    /**
     * A null isContentDownloaded keeps the item's previous value. Without
     * isProgressShouldBeCleared the item keeps its last progress and downloadingActive stays set.
     */
    fun onLoadingEnd(bookName: String, isLanguageDownloaded: Boolean? = null, isContentDownloaded: Boolean? = null, isProgressShouldBeCleared: Boolean = false) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                val state = mState.value!!
                val newList = state.items?.toMutableList() ?: mutableListOf()
                val index = newList.indexOfFirst { it is BookItem && it.bookName == bookName }
                if (index != -1) {
                    val item = newList[index] as BookItem
                    newList[index] = item.copy(
                        progress = if (isProgressShouldBeCleared) null else item.progress,
                        isContentDownloaded = isContentDownloaded ?: item.isContentDownloaded
                    )
                }
                mState.value = state.copy(
                    items = newList
                )
                if (isProgressShouldBeCleared) {
                    downloadingActive = false
                    mCommands.enqueue(
                        object : Command<BookSelectionFragment> {
                            override fun execute(view: BookSelectionFragment) {
                                view.dismissDownloadInProgressDialogIfNeeded()
                            }
                        }
                    )
                }
                // Logged on every end, including failed and cancelled downloads.
                analyticsManager.addEvent(PickStoryEvents.DownloadFinish(bookName))
            }
        }
    }

    /**
     * Looks the item up in the current state. If the book is no longer in the list, no dialog is
     * queued and nothing is logged. Because it is launched after onLoadingEnd on the same main
     * dispatcher, it sees the list that handler wrote.
     */
    private fun onLoadingFailed(bookName: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                val book = mState.value!!.items?.firstOrNull { it is BookItem && it.bookName == bookName } as? BookItem
                    ?: return@withContext
                mCommands.enqueue(
                    object : Command<BookSelectionFragment> {
                        override fun execute(view: BookSelectionFragment) {
                            view.showRetryDownloadDialog(book)
                        }
                    }
                )
                analyticsManager.addEvent(PickStoryEvents.DownloadError(bookName, message = "download failed"))
            }
        }
    }

    /**
     * Replacing an element does not change the list's size, so the iterator stays valid while
     * items are written back. Every BookItem loses its progress.
     */
    fun updateItemsOnLoadingError() {
        Log.e("@@@", "updateItemsOnLoadingError")

        val state = mState.value!!
        val newList = state.items?.toMutableList() ?: mutableListOf()
        for (i in newList.iterator()) {
            if (i is BookItem) {
                val index = newList.indexOfFirst { it is BookItem && it.bookName == i.bookName }
                if (index != -1) {
                    newList[index] = i.copy(progress = null)
                }
            }
        }
        mState.value = state.copy(items = newList)
    }

    fun navigateToBookLanguagePicker(bookId: String) {
        router.navigateToBookLanguagePicker(bookId)
    }

    fun getCurrentLanguage(): Language {
        return encryptedPrefsDataSource.getLanguage()
    }

    /**
     * Opens the store page for the package name held in bookSelectionData.
     */
    fun onUpdateButtonClicked() {
        mainCommands.openAppPlayStoreByPackageName(
            bookSelectionData.appPackageName
        )
    }

    fun setBackgroundSaturation(value: Float) {
        mainCommands.setBackgroundSaturation(value)
    }

    /**
     * A null list leaves the state untouched. Otherwise the whole list is replaced, which also
     * drops any progress an item was showing, and the language is re-read from prefs.
     */
    fun prepareData(booksArrayList: ArrayList<String>?) {
        if (booksArrayList == null) return

        val newItems = booksArrayList.mapTo(mutableListOf<BookSelectionAdapter.ViewItem>()) { bookName ->
            bookName.bookItemMapper(bookManager)
        }

        // Using example of upcoming bookItem:
        newItems.add(
            UpcomingBookItem("999", bookSelectionLocalization.getUpcomingBooksLabelText(getCurrentLanguage()))
        )
        val state = mState.value!!
        mState.value = state.copy(
            items = newItems,
            currentLanguage = encryptedPrefsDataSource.getLanguage()
        )
    }

    /**
     * Declared inside the class so it can reach selectedLanguage and contentDownloader. The
     * on-disk check runs per book when the list is built, so downloads finished in earlier
     * sessions show up here.
     */
    fun String.bookItemMapper(bookManager: BookManager) : BookItem {
        val book = bookManager.getBookById(this)
        return BookItem(
            book.bookId(),
            book.bookNameTranslated(selectedLanguage),
            null,
            contentDownloader.isBaseContentAvailable(book.bookId()),
            book.bookIconResource(),
            book.assetToken()
        )
    }

    fun getLabelText(language: Language): String {
        return bookSelectionLocalization.getLabelText(language)
    }

    fun getYouMustDownloadThisBook(language: Language): String {
        return bookSelectionLocalization.getYouMustDownloadThisBook(language)
    }

    fun getDownloadStory(language: Language): String {
        return bookSelectionLocalization.downloadStory(language)
    }

    /**
     * Only clears the flag the downloader polls; item progress is reset later by the end callback.
     * Because the flag is already false when that callback runs, no retry dialog follows.
     */
    fun cancelDownloading() {
        downloadingActive = false
        analyticsManager.addEvent(PickStoryEvents.DownloadCancel(getLastSelectedProductId(), progress = getLastProgress()))
    }

    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    fun onCloseButtonClicked() {
        analyticsManager.addEvent(PickStoryEvents.Buttons(PickStoryEvents.Buttons.ButtonType.CLOSE))
    }

    /**
     * Differs from addScreenEvent only in the flag passed to addEvent, true here and false there.
     */
    fun addEvent(analyticsEvent: AnalyticsEvent) {
        analyticsManager.addEvent(analyticsEvent, true)
    }

    fun addScreenEvent(analyticsEvent: AnalyticsEvent) {
        analyticsManager.addEvent(analyticsEvent, false)
    }
}
