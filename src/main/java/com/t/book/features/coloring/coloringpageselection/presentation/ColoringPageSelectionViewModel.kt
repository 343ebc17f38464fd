/*
 * Drives the coloring page selection screen. A single State is held in LiveData, with the current
 * page, page count, book id and language, and formatted time and progress strings. The Previous
 * and Next actions wrap that state around the page count, and clicks route either to coloring or
 * to locked content. Page items are built by drawing each page's dialog texts onto a preview
 * bitmap that is cached on disk. setPreparedData must run first to set bookId and
 * bookLanguageName, because many members read them with !!. setPagesCount then sets the starting
 * page and the progress string.
 */
package com.t.book.features.coloring.coloringpageselection.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.audio.PageContent
import com.t.book.core.model.model.book.BookManager
import com.t.book.core.model.model.coloring.LineItem
import com.t.book.core.model.subscription.SubscriptionManager
import com.t.book.core.model.subscription.UpdateSubscriptionStatus
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.base.recyclerview.Direction
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.core.presentation.utils.editString
import com.t.book.core.presentation.utils.formatTimeMillisToMinutesAndSeconds
import com.t.book.core.presentation.utils.getBitmapFromDownloadedAssets
import com.t.book.core.presentation.utils.getColoringPreviewFolderPath
import com.t.book.core.presentation.utils.getColoringPreviewImagePath
import com.t.book.core.presentation.utils.getFullTextFromContent
import com.t.book.core.presentation.utils.sumInnerMapValuesForColoringProgress
import com.t.book.core.presentation.utils.sumInnerMapValuesForColoringTime
import com.t.book.features.coloring.coloring.presentation.view.drawMultilineText
import com.t.book.features.coloring.coloringpageselection.domain.ColoringPageSelectionActivityRepository
import com.t.book.features.coloring.coloringpageselection.domain.ColoringPageSelectionEvents
import com.t.book.features.coloring.coloringpageselection.domain.ColoringPageSelectionPrefsRepository
import com.t.book.features.coloring.coloringpageselection.presentation.rv.data.ColoringPageItem
import com.t.book.features.coloring.coloringpageselection.presentation.rv.data.toColoringPageItem
import com.t.book.features.coloring.coloringpageselection.router.ColoringPageSelectionRouter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Collaborators come in through injection; all persisted values (language, coloring scores,
 * purchases, review counters, sound state) are read through encryptedPrefsDataSource.
 */
class ColoringPageSelectionViewModel @Inject constructor(
    private val encryptedPrefsDataSource: ColoringPageSelectionPrefsRepository,
    private val mainCommands: ColoringPageSelectionActivityRepository,
    private val router: ColoringPageSelectionRouter,
    private val bookManager: BookManager,
    private val subscriptionManager: SubscriptionManager,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    //region Commands
    private val mCommands = ViewCommandProcessor<ColoringPageSelectionFragment>()

    /**
     * Binds the command queue to the fragment's lifecycle, so enqueued commands such as the
     * subscription refresh run against this view.
     */
    fun observeCommands(owner: LifecycleOwner, view: ColoringPageSelectionFragment) {
        mCommands.observe(owner, view)
    }

    //endregion

    //region State
    private val mState = MutableLiveData(
        State(
            currentLanguage = encryptedPrefsDataSource.getLanguage()
        )
    )

    /**
     * Exposes the state read-only, so only this class changes it.
     */
    fun state(): LiveData<State> = mState

    /**
     * page is an index in 0 until pagesCount. preparedId is the page given to setPreparedData, and
     * preparedPage is the index that setPagesCount restores. time and progress are display
     * strings.
     */
    data class State(
        val currentLanguage: Language,
        val page: Int = 0,
        val preparedId: Int? = null,
        val preparedPage: Int? = null,
        val navigationDirection: Direction? = null,
        val pagesCount: Int = 0,
        val bookId: String? = null,
        val time: String = "",
        val progress: String = "",
        val isFromFullColoredImage: Boolean = false,
        val bookLanguageName: String? = null,
    )
    //endregion


    //region Navigation

    fun setPreparedData(bookId: String?, page: Int?, isFromFullColoredImage: Boolean?, bookLanguageName:String?) {
        Log.e("@@@", "setPreparedData $isFromFullColoredImage")
        /**
         * mState is created with a non-null State, so value is non-null here.
         */
        mState.value!!.also { state ->
            if (bookId != null && bookLanguageName != null) {
                // A missing score becomes an empty map before the time is summed and formatted.
                val bookColoringScore =
                    encryptedPrefsDataSource.getColoringScore(bookId, bookLanguageName)
                mState.value = state.copy(
                    preparedId = page,
                    bookId = bookId,
                    time = (bookColoringScore ?: HashMap()).sumInnerMapValuesForColoringTime()
                        .formatTimeMillisToMinutesAndSeconds(),
                    isFromFullColoredImage = isFromFullColoredImage ?: false,
                    bookLanguageName = bookLanguageName
                )
            }
        }
    }

    /**
     * Throws if setPreparedData has not stored a bookId.
     */
    val bookName get() = bookManager.getBookById(mState.value!!.bookId!!).bookId()
    fun getSelectedLanguage() = encryptedPrefsDataSource.getLanguage()
    fun getBookLanguage() =  mState.value!!.bookLanguageName!!
    fun startClickSound() = mainCommands.startClickSound()

    fun onBackPressed() {
        // The arguments are evaluated left to right, so a null bookId returns before
        // getBookLanguage can throw.
        router.navigateToPickMode(mState.value!!.bookId ?: return, getBookLanguage())
    }

    fun onPreviousButtonClicked() {
        mState.value!!.also { state ->
            if (state.page == 0) {
                mState.value = state.copy(
                    page = state.pagesCount - 1,
                    navigationDirection = Direction.BACK
                )
                return
            }

            mState.value = state.copy(
                page = state.page - 1,
                navigationDirection = Direction.BACK
            )
        }
    }

    fun onNextButtonClicked() {
        mState.value!!.also { state ->
            if (state.page == state.pagesCount - 1) {
                mState.value = state.copy(
                    page = 0,
                    navigationDirection = Direction.NEXT
                )
                return
            }

            mState.value = state.copy(
                page = state.page + 1,
                navigationDirection = Direction.NEXT
            )
        }
    }

    /**
     * Must follow setPreparedData, since it needs bookId and the book language. The page comes
     * from preparedPage or falls back to 0, and the progress is the coloring score summed over
     * pagesCount with a "%" appended.
     */
    fun setPagesCount(pagesCount: Int) {
        mState.value!!.also { state ->
            val bookId = state.bookId!!
            val coloringScore = encryptedPrefsDataSource.getColoringScore(bookId, getBookLanguage())

            mState.value = state.copy(
                page = state.preparedPage ?: 0,
                progress = "${(coloringScore ?: HashMap()).sumInnerMapValuesForColoringProgress(pagesCount)}%",
                pagesCount = pagesCount
            )
        }
    }

    /**
     * The page event is logged before branching, so it is recorded for both locked and unlocked
     * pages.
     */
    fun onItemClicked(item: ColoringPageItem) {
        mState.value!!.also { state ->
            if (state.bookId == null) return

            analyticsManager.addEvent(ColoringPageSelectionEvents.Page(item.page))

            if (item.isLocked) {
                router.navigateToLockedContent(bookManager.getBookById(state.bookId).bookProductId(), "1")
            } else {
                router.navigateToColoring(
                    item.page, state.bookId, getBookLanguage(),
                )
            }
        }
    }

    /**
     * Short-circuits, so the purchase check only runs when there is no subscription.
     */
    fun getIsFullVersion(): Boolean =
        subscriptionManager.getIsSubscribed() || encryptedPrefsDataSource.isBookPurchased(
            bookManager.getBookById(mState.value!!.bookId!!).bookProductId()
        )

    val preparedId: Int? get() {
        return mState.value!!.preparedId
    }

    /**
     * Stored only; it takes effect when setPagesCount next copies it into page.
     */
    fun setPreparedPage(index: Int) {
        mState.value!!.also { state ->
            mState.value = state.copy(
                preparedPage = index
            )
        }
    }

    /**
     * Changes only page and keeps the previous navigationDirection.
     */
    fun setPage(index: Int) {
        mState.value!!.also { state ->
            mState.value = state.copy(
                page = index
            )
        }
    }

    /**
     * Black, anti-aliased paint used to draw dialog text onto previews.
     */
    private fun prepareTextPaint(mTextSize: Float, mTypeface: Typeface?): TextPaint {
        val textPaint = TextPaint()
        textPaint.textSize = mTextSize
        val color = Color.BLACK
        textPaint.color = color
        textPaint.typeface = mTypeface
        textPaint.isAntiAlias = true
        return textPaint
    }

    fun calculateTextWidth(text: String, textSize: Float, typeface: Typeface?): Float {

        // The width is measured on editString(text) rather than on the raw text.
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize
        paint.typeface = typeface

        return paint.measureText(editString(text))
    }

    /**
     * Launches in the receiver scope, so onPreExecute and onPostExecute run in that scope's
     * context and only doInBackground moves to the IO dispatcher.
     */
    fun <R> CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit = {},
        doInBackground: () -> R,
        onPostExecute: (R) -> Unit = {}
    ) = launch {
        onPreExecute()
        val result = withContext(Dispatchers.IO) { doInBackground() }
        onPostExecute(result)
    }

    // Builds the page items, rendering and caching a preview image with the page's dialog texts where none exists yet
    fun getPreparedList(
        list: List<LineItem>,
        pageContentList: List<PageContent>,
        filesDir: String,
        spacingAdd: Float,
        typeface: Typeface?,
        previewRequiredWidth: Int
    ):
            List<ColoringPageItem> {

        Log.e("@@@ list", list.toString())
        // Filled only from onPostExecute. Under runBlocking that runs on the calling thread's
        // event loop, so additions are not concurrent.
        val newList = ArrayList<ColoringPageItem>()
        // Blocks the caller until every item has been built. Calling this on the main thread
        // stalls the UI for the whole render.
        runBlocking {
            list.forEach { lineItem ->
                executeAsyncTask(
                    onPreExecute = {
                        Log.e("@@@ 1", System.currentTimeMillis().toString())
                    },
                    doInBackground = {

                        val previewPath =
                            getColoringPreviewImagePath(filesDir, bookName, getBookLanguage(), lineItem.page)
                        val previewFile = File(previewPath)
                        if (!previewFile.exists()) {
                            val bitmap = getBitmapFromDownloadedAssets(
                                getBitmapPath(filesDir, lineItem.file, bookName),
                                previewRequiredWidth
                            )

                            if (bitmap != null) {
                                val canvas = Canvas(bitmap)
                                val dialogs = pageContentList.find {
                                    it.page == lineItem.page
                                }?.dialogs?.filter {
                                    // Dialogs with isPrevRelated true are skipped, while null and
                                    // false are both drawn.
                                    it.isPrevRelated == null || it.isPrevRelated == false
                                }
                                val textScale = bitmap.width.toFloat() / bitmap.width.toFloat()
                                // Text size scales with bitmap width: a 750-pixel-wide bitmap
                                // gives 750 / 375 * 8 = 16 pixels.
                                val textPaint = prepareTextPaint(bitmap.width * textScale / 375 * 8, typeface)
                                dialogs?.forEach { dialog ->
                                    val lengthText = dialog.texts.maxBy { it.length }
                                    val textWidth = calculateTextWidth(
                                        lengthText, textPaint.textSize, typeface
                                    )
                                    canvas.drawMultilineText(
                                        text = getFullTextFromContent(dialog.texts),
                                        textPaint = textPaint,
                                        width = textWidth.toInt(),
                                        x = dialog.position.x.toFloat() * (bitmap.width * textScale),
                                        y = bitmap.width * textScale * dialog.position.y.toFloat(),
                                        spacingAdd = spacingAdd
                                    )
                                }
                                // A failed save is only logged; the item is still built, and the
                                // next call will retry because no file exists.
                                Log.e("@@@@", storeImage(bitmap, lineItem.page, filesDir).toString())
                                // Recycled after saving, since the bitmap is not used again.
                                bitmap.recycle()
                            }
                        }
                        lineItem.toColoringPageItem(
                            filesDir,
                            bookName,
                            getIsFullVersion(),
                            getBookLanguage(),
                        )
                    },
                    onPostExecute = { coloringPageItem ->
                        newList.add(coloringPageItem)
                        Log.e("@@@ 1", System.currentTimeMillis().toString())
                    }
                )
            }

            // Polls every 100 ms until every launched task has added its item.
            while (!(newList.size == list.size)) {
                Log.e("@@@", "delay newList.size ${newList.size} list.size ${list.size}")
                delay(100)
            }
        }
        // Tasks finish in any order, so the result is sorted by page number.
        return newList.sortedBy { it.page }
    }

    /**
     * Creates the preview folder and writes the bitmap as PNG; the quality value is ignored for
     * this lossless format. Returns false if compression fails or an I/O exception is thrown.
     */
    private fun storeImage(image: Bitmap, page: Int, filesDir: String): Boolean {
        var pictureFile: File? = null
        try {
            pictureFile =
                File(getColoringPreviewFolderPath(filesDir, bookName, getBookLanguage()))
            pictureFile.mkdirs()

            val fos =
                FileOutputStream(
                    File(
                        getColoringPreviewImagePath(filesDir, bookName, getBookLanguage(), page,)
                    )
                )
            // use closes the stream even when compress returns false or throws.
            if (!fos.use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }) return false
        } catch (error: FileNotFoundException) {
            error.printStackTrace()
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * With filesDir "/f", bookName "b" and file "p.png" this gives
     * "/f/resources/b/assets/lines/p.png" on Android.
     */
    fun getBitmapPath(filesDir: String, file: String, bookName: String) =
        "$filesDir${File.separator}resources${File.separator}$bookName/assets/lines/$file"

    val musicSoundState get() = encryptedPrefsDataSource.getMusicSoundState()

    fun getLastReviewProcessVersion() = encryptedPrefsDataSource.getLastReviewProcessVersion()
    fun setLastReviewProcessVersion(lastReviewProcessVersion: String) {
        encryptedPrefsDataSource.setLastReviewProcessVersion(lastReviewProcessVersion)
    }

    fun getReviewProcessVersionCount() = encryptedPrefsDataSource.getReviewProcessVersionCount()
    fun setReviewProcessVersionCount(reviewProcessVersionCount: Int) {
        encryptedPrefsDataSource.setReviewProcessVersionCount(reviewProcessVersionCount)
    }

    fun getIsFromFullColoredImage(): Boolean =  mState.value!!.isFromFullColoredImage

    //endregion

    //region MainActivity

    fun sendColorerPagesShareButtonEvent() {
        mainCommands.logFirebaseButtonEvent(Events.Buttons.COLORER_PAGES_SHARE_BUTTON)
        analyticsManager.addEvent(ColoringPageSelectionEvents.Buttons(ColoringPageSelectionEvents.Buttons.ButtonType.SHARE))
    }

    fun sendColorerPagesPhotoButtonEvent() {
        mainCommands.logFirebaseButtonEvent(Events.Buttons.COLORER_PAGES_PHOTO_BUTTON)
        analyticsManager.addEvent(ColoringPageSelectionEvents.Buttons(ColoringPageSelectionEvents.Buttons.ButtonType.SAVE))
    }

    fun setBackgroundSaturation(value: Float) =
        mainCommands.setBackgroundSaturation(value)

    fun startBackgroundMusic() = mainCommands.startBackgroundMusic()
    val versionName: String get() = mainCommands.getVersionName()

    fun prepareUpdateSubscriptionStatusListener() {
        // The isActive value is ignored; any status change makes the fragment rebuild its list, so
        // lock flags are recomputed through getIsFullVersion.
        subscriptionManager.prepareUpdateSubscriptionStatusListener(object :
            UpdateSubscriptionStatus {
            override fun isSubscriptionActive(isActive: Boolean) {
                mCommands.enqueue {
                    updateRecyclerViewData()
                }
            }
        })
    }

    /**
     * Pairs with prepareUpdateSubscriptionStatusListener so the listener does not outlive the
     * screen.
     */
    fun removeUpdateSubscriptionStatusListener() {
        subscriptionManager.removeUpdateSubscriptionStatusListener()
    }

    val appIdentifier: String get() = mainCommands.getAppIdentifier()

    /**
     * Uppercases only the first character: "app" becomes "App".
     */
    val appIdentifierCapitalized: String get() = mainCommands.getAppIdentifier().replaceFirstChar {
        it.uppercase()
    }

    //endregion

    //region Analytics
    fun onSystemBackPressed() {
        // Tracks the system back gesture separately from the on-screen close button below.
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    fun onCloseButtonClicked() {
        analyticsManager.addEvent(ColoringPageSelectionEvents.Buttons(ColoringPageSelectionEvents.Buttons.ButtonType.CLOSE))
    }
    //endregion
}
