/*
 * Backs the coloring screen. It holds one immutable State in LiveData and replaces it by copy on
 * each change, and it sends one-off commands to the fragment through a command queue. Book id,
 * page and language arrive through setPreparedData; time, progress and palette calls then key
 * their stored data by that triple. A repeating coroutine credits coloring time to the stored
 * score while only the coloring fragment is visible and loading has finished. The undo history and
 * previews are written on the IO dispatcher under historySaveJob, and page-selection navigation
 * waits for that job to finish.
 */
package com.t.book.features.coloring.coloring.presentation

import android.graphics.Bitmap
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
import com.t.book.core.model.model.coloring.SavedAdditionalPalette
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.core.presentation.utils.getColoringPreviewFolderPath
import com.t.book.core.presentation.utils.getColoringPreviewImagePath
import com.t.book.core.presentation.utils.getColoringSaveFolderPath
import com.t.book.core.presentation.utils.getColoringSaveHistoryListPath
import com.t.book.core.presentation.utils.getColoringSaveHistoryMapPath
import com.t.book.core.presentation.utils.getColoringSaveImagePath
import com.t.book.features.coloring.coloring.domain.ColoringActivityRepository
import com.t.book.features.coloring.coloring.domain.ColoringEvents.Buttons
import com.t.book.features.coloring.coloring.domain.ColoringPrefsRepository
import com.t.book.features.coloring.coloring.router.ColoringRouter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ColoringViewModel @Inject constructor(
    private val encryptedPrefsDataSource: ColoringPrefsRepository,
    private val mainCommands: ColoringActivityRepository,
    private val router: ColoringRouter,
    private val analyticsManager: AnalyticsManager,
    private val fragmentsHelper: FragmentsHelper
) : BaseViewModel() {

    /**
     * Commands queued here reach the fragment only after observeCommands has bound a lifecycle
     * owner and view.
     */
    private val mCommands = ViewCommandProcessor<ColoringFragment>()
    fun observeCommands(owner: LifecycleOwner, view: ColoringFragment) =
        mCommands.observe(owner, view)

    private val mState = MutableLiveData<State>()
    fun state(): LiveData<State> = mState

    /**
     * Held so each restart cancels the previous loop; without that, two loops would each credit
     * time on every tick.
     */
    var coloringTimingJob: Job? = null

    init {
        mState.value = State()
        startColoringTimingJob()
    }

    fun startColoringTimingJob() {
        Log.e("@@@", "startColoringTimingJob")
        coloringTimingJob?.cancel()

        // The book and page are read from this snapshot, not from live state, so a change of book
        // or page takes effect only when the job is started again.
        val oldState = mState.value!!

        // Time is credited only while both checks pass: the coloring fragment is the only one
        // visible and the initial loading flag is false. Each tick adds exactly TIME_DELAY, so 4
        // ticks store 2000 ms.
        coloringTimingJob = viewModelScope.launch {
            delay(TIME_DELAY)

            while (true) {
                if (fragmentsHelper.isOnlyColoringFragmentVisible())
                    if (!mState.value!!.isInitialLoadingProcess) {
                        encryptedPrefsDataSource.addColoringScoreTime(
                            oldState.bookId!!,
                            getBookLanguage(),
                            TIME_DELAY,
                            oldState.page!!
                        )
                    }

                delay(TIME_DELAY)
            }
        }
    }

    /**
     * Clears the stored coloring time for the current book, language and page; it throws if any of
     * the three is still null.
     */
    fun resetPageTime() {
        val state = mState.value!!
        encryptedPrefsDataSource.resetColoringScoreTime(
            state.bookId!!,
            getBookLanguage(),
            state.page!!
        )
    }

    /**
     * The ratio is turned into a percent and then bumped by a step that grows with the percent,
     * before truncating and clamping to 0..100. For example, 3 of 10 gives 30.0 + 1.0 = 31, and 74
     * of 100 gives 74 + 1.5 = 75. 10 of 10 gives 102, which is clamped to 100. A bucketCount of
     * zero yields NaN (result 0) when nothing is colored, and infinity (clamped to 100) otherwise.
     */
    fun calculatePercentage(coloredBucketCount: Int, bucketCount: Int): Int {
        val result = (coloredBucketCount.toDouble() / bucketCount) * 100.0
        Log.e("@@@", "result $result")
        val additional = when {
            result < 25f -> 0.5
            result < 50f -> 1.0
            result < 75f -> 1.5
            else -> 2.0
        }
        val progress = (result + additional).toInt().coerceIn(0, 100)
        return progress
    }

    /**
     * Stores the rounded-up percentage, not the raw counts, against the current book, language and
     * page.
     */
    fun saveScoreProgress(coloredBucketCount: Int, uniqueBucketsCount: Int) {
        val state = mState.value!!
        encryptedPrefsDataSource.addColoringScoreProgress(
            state.bookId!!,
            getBookLanguage(),
            calculatePercentage(coloredBucketCount, uniqueBucketsCount),
            state.page!!
        )
    }

    fun cancelColoringTimingJob() {
        Log.e("@@@", "cancelColoringTimingJob")
        coloringTimingJob?.cancel()
    }

    /**
     * Runs onPreExecute and onPostExecute on the receiver scope's dispatcher and only the middle
     * block on IO. The returned Job is a child of the receiver, so the parent stays active until
     * the IO work ends.
     */
    fun CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit = {},
        doInBackground: () -> Unit,
        onPostExecute: () -> Unit = {}
    ): Job = launch {
        onPreExecute()
        withContext(Dispatchers.IO) { doInBackground() }
        onPostExecute()
    }

    var historySaveJob: Job? = null

    /**
     * Shares historySaveJob with saveHistoryFiles, so a pending save and this delayed command
     * cancel each other. The command fires only if nothing restarts the job within 1.5 s.
     */
    fun startDelay() {
        historySaveJob?.cancel()
        historySaveJob = viewModelScope.launch {
            delay(1500)
            mCommands.enqueue(StartDelayCommand())
        }
    }

    /**
     * Each executeAsyncTask call launches a separate child of historySaveJob, so the preview,
     * history image, list and map writes may overlap on IO. historySaveJob completes only when all
     * four have finished. This method itself returns at once, before any file is written.
     */
    fun saveHistoryFiles(
        filesDir: String,
        bookName: String,
        languageName: String,
        previewImage: Bitmap,
        historyImage: Bitmap,
        page: Int,
        historyMap: String,
        historyList: String,
        previewRequiredWidth: Int
    ) {

        Log.e("@@@ !!!!!", System.currentTimeMillis().toString())

        // Cancelling here drops any save still waiting to start. A blocking write already running
        // on IO is not interrupted by cancellation.
        historySaveJob?.cancel()
        historySaveJob = viewModelScope.launch {

            executeAsyncTask(onPreExecute = {
                Log.e("@@@ 1", System.currentTimeMillis().toString())
            }, doInBackground = {
                Log.e(
                    "@@@",
                    storeImage(
                        previewImage,
                        filesDir,
                        bookName,
                        languageName,
                        page,
                        previewRequiredWidth = previewRequiredWidth
                    ).toString()
                )
            }, {
                Log.e("@@@ 1", System.currentTimeMillis().toString())
            })

            executeAsyncTask(onPreExecute = {
                Log.e("@@@ 2", System.currentTimeMillis().toString())
            }, doInBackground = {
                Log.e(
                    "@@@",
                    storeHistoryImage(historyImage, filesDir, bookName, languageName, page).toString()
                )
            }, {
                Log.e("@@@ 2", System.currentTimeMillis().toString())
            })

            executeAsyncTask(onPreExecute = {
                Log.e("@@@ 3", System.currentTimeMillis().toString())
            }, doInBackground = {
                storeHistoryList(filesDir, bookName, languageName, page, historyList)
            }, {
                Log.e("@@@ 3", System.currentTimeMillis().toString())
            })

            executeAsyncTask(onPreExecute = {
                Log.e("@@@ 4", System.currentTimeMillis().toString())
            }, doInBackground = {
                storeHistoryMap(filesDir, bookName, languageName, page, historyMap)
            }, {
                Log.e("@@@ 4", System.currentTimeMillis().toString())
            })

        }

        Log.e("@@@ !!!!!", System.currentTimeMillis().toString())
    }

    /**
     * FileWriter without the append flag truncates the file, so each call replaces the list for
     * that page. Any exception is printed and swallowed.
     */
    private fun storeHistoryList(
        filesDir: String,
        bookId: String,
        language: String,
        position: Int,
        historyList: String
    ) {
        val dir = File(getColoringSaveFolderPath(filesDir, bookId, language))
        // mkdir creates only the last folder, so this succeeds only if its parent exists.
        // storeHistoryImage uses mkdirs for the same folder path.
        if (!dir.exists()) {
            dir.mkdir()
        }
        try {
            val file =
                File(getColoringSaveHistoryListPath(filesDir, bookId, language, position))
            val fileWriter = FileWriter(file)
            fileWriter.use {
                fileWriter.append(historyList)
                fileWriter.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same write pattern as storeHistoryList, aimed at the map path; a failed write leaves no
     * error for the caller.
     */
    private fun storeHistoryMap(
        filesDir: String,
        bookId: String,
        language: String,
        position: Int,
        historyMap: String
    ) {
        val dir = File(getColoringSaveFolderPath(filesDir, bookId, language))
        if (!dir.exists()) {
            dir.mkdir()
        }
        try {
            val file =
                File(getColoringSaveHistoryMapPath(filesDir, bookId, language, position))
            val fileWriter = FileWriter(file)
            fileWriter.use {
                fileWriter.append(historyMap)
                fileWriter.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true once compress has been called without a FileNotFoundException or IOException.
     * The Boolean from compress itself is ignored, and other exception types are not caught.
     */
    private fun storeImage(
        image: Bitmap,
        filesDir: String,
        bookId: String,
        language: String,
        position: Int,
        previewRequiredWidth: Int
    ): Boolean {
        var output: FileOutputStream?
        try {
            File(getColoringPreviewFolderPath(filesDir, bookId, language)).mkdirs()

            val file =
                File(getColoringPreviewImagePath(filesDir, bookId, language, position))

            output = FileOutputStream(file)

            // This is the scale factor. A required width of 300 on a 1200-wide image gives 0.25,
            // so a 1600-high image becomes 300 x 400 and the quality value is 25.
            val result = previewRequiredWidth.toFloat() / image.width

            val quality = (result * 100).toInt()
            Log.e("@@@", "quality $quality")

            // The image is scaled only when the required width is positive and smaller than the
            // image. Otherwise the full bitmap is written unchanged.
            val preview = if (previewRequiredWidth in 1 until image.width) {
                Bitmap.createScaledBitmap(
                    image,
                    previewRequiredWidth,
                    maxOf(1, (image.height * result).toInt()),
                    true
                )
            } else {
                image
            }
            // The clamp keeps the quality argument inside the range compress accepts. Android's
            // PNG encoding is lossless and does not use the quality value.
            output.use { preview.compress(Bitmap.CompressFormat.PNG, quality.coerceIn(0, 100), it) }
            return true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Writes the full-size bitmap at the save-image path for the page, replacing any earlier file.
     */
    private fun storeHistoryImage(
        image: Bitmap,
        filesDir: String,
        bookId: String,
        language: String,
        position: Int
    ): Boolean {
        var output: FileOutputStream?
        try {
            File(getColoringSaveFolderPath(filesDir, bookId, language)).mkdirs()
            val file =
                File(getColoringSaveImagePath(filesDir, bookId, language, position))
            output = FileOutputStream(file)
            output.use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * After one second, clears the loading flag, which also lets the timing loop start crediting
     * time. Buttons unlock one second after that, and the tutorial opens only if the stored flag
     * says it has not been shown.
     */
    fun closeLoadingScreen() {
        viewModelScope.launch {
            delay(1000)
            mState.value = mState.value!!.copy(isInitialLoadingProcess = false)
            disableButtonsDelay()

            if (!encryptedPrefsDataSource.isColoringTutorialShown()) {
                router.navigateToColoringTutorial()
            }
        }
    }

    /**
     * bookId, page and bookLanguageName stay null until setPreparedData; the getters below and the
     * storage calls use !! on them and throw before then.
     */
    data class State(
        val isInitialLoadingProcess: Boolean = true,
        val isButtonsDelayed: Boolean = true,
        val selectedColor: Int? = null,
        val selectedId: Int? = null,
        val isPaletteExpanded: Boolean = false,
        val isViewModeEnabled: Boolean = false,
        val redoUndoHistorySize: Int = 0,
        val redoUndoHistoryIndex: Int = 0,
        val bookId: String? = null,
        val page: Int? = null,
        val bookLanguageName: String? = null,
    )

    /**
     * The one-second lag keeps isButtonsDelayed true for a short time after the loading screen
     * closes.
     */
    private fun disableButtonsDelay() {
        viewModelScope.launch {
            delay(1000)
            mState.value = mState.value!!.copy(isButtonsDelayed = false)
        }
    }

    fun setRedoUndoHistoryInfo(historyIndex: Int, historySize: Int) {
        Log.e("@@@", "ind $historyIndex size $historySize")
        mState.value = mState.value!!.copy(
            redoUndoHistorySize = historySize,
            redoUndoHistoryIndex = historyIndex
        )
    }

    /**
     * Returning on an equal value avoids pushing an identical State that would notify observers
     * again.
     */
    fun setSelectedColor(newColor: Int?) {
        val state = mState.value!!
        if (newColor == state.selectedColor) return
        mState.value = state.copy(selectedColor = newColor)
    }

    fun getSelectedColor(): Int? {
        val state = mState.value!!
        return state.selectedColor
    }

    fun setSelectedId(newId: Int?) {
        val state = mState.value!!
        if (newId == state.selectedId) return
        mState.value = state.copy(selectedId = newId)
    }

    fun getSelectedId(): Int? {
        val state = mState.value!!
        return state.selectedId
    }

    /**
     * The analytics event records the action about to happen: an open when the palette is
     * collapsed, a close when it is expanded.
     */
    fun onExpandPaletteButtonClicked() {
        val state = mState.value!!
        if (state.isPaletteExpanded.not()) {
            analyticsManager.addEvent(Buttons(Buttons.ButtonType.COLOR_PALETTE_OPEN))
        } else {
            analyticsManager.addEvent(Buttons(Buttons.ButtonType.COLOR_PALETTE_CLOSE))
        }

        mState.value = state.copy(isPaletteExpanded = !state.isPaletteExpanded)
    }

    /**
     * The analytics events are sent even when no book is set and navigation is skipped.
     */
    fun navigateToPalettePickerScreen(paletteId: Int) {
        sendPaletteButtonEvent()

        val state = mState.value!!
        if (state.bookId == null) return
        router.navigateToPalettePicker(state.bookId, paletteId, getBookLanguage())
    }

    fun changeViewMode() {
        val state = mState.value!!
        mState.value = state.copy(isViewModeEnabled = state.isViewModeEnabled.not())
    }

    /**
     * The command and analytics are sent before the null check, so the fragment sees the pause
     * even when navigation to the pause screen is skipped.
     */
    fun onPauseButtonClicked() {
        sendColorerPauseButtonEvent()
        mCommands.enqueue(PauseButtonCommand())

        val state = mState.value!!
        if (state.page == null || state.bookId == null) return
        router.navigateToColoringPause(state.bookId, state.page, getBookLanguage())
    }

    /**
     * The percentage and state are captured before waiting, and the 100 ms poll delays navigation
     * until any history save has finished or been cancelled. The flag is true only above 70: 70 of
     * 100 gives 71 (true), while 69 of 100 gives 70 (false).
     */
    fun navigateToPageSelection(coloredBucketCount: Int, uniqueBucketsCount: Int) {
        val state = mState.value!!
        if (state.bookId == null) return

        val percentage = calculatePercentage(coloredBucketCount, uniqueBucketsCount)

        viewModelScope.launch {
            while (historySaveJob?.isActive == true) {
                delay(100)
            }

            router.coloringPageSelection(
                state.bookId,
                state.page ?: 0,
                percentage > 70,
                getBookLanguage()
            )
        }
    }

    fun startClickSound() = mainCommands.startClickSound()

    companion object {
        // Serves as both the tick interval and the amount credited per tick, in milliseconds.
        val TIME_DELAY = 500L
    }

    /**
     * Replaces all three keys together; passing null clears a key, and later calls that need it
     * will throw.
     */
    fun setPreparedData(bookId: String?, page: Int?, bookLanguageName: String?) {
        val state = mState.value!!
        mState.value = state.copy(
            bookId = bookId,
            page = page,
            bookLanguageName = bookLanguageName
        )
    }

    fun getBookName() = mState.value!!.bookId!!

    fun getPage() = mState.value!!.page!!

    fun getBookLanguage() = mState.value!!.bookLanguageName!!

    /**
     * bookId may be null here, but getBookLanguage still requires a language to be set.
     */
    fun getBasePaletteId(): Int? {

        val palette = encryptedPrefsDataSource.getBasePalette(
            mState.value!!.bookId,
            getBookLanguage()
        )

        return palette?.id
    }

    fun getAdditionalPaletteColors(): List<Int?>? {
        val palette = encryptedPrefsDataSource.getAdditionalPalette(
            mState.value!!.bookId,
            getBookLanguage()
        )

        return palette?.colors
    }

    /**
     * Returns without saving when no book is set; the language must still be present once a book
     * is.
     */
    fun saveAdditionalPaletteColors(colors: List<Int?>) {
        if (mState.value!!.bookId == null) {
            return
        }

        encryptedPrefsDataSource.setAdditionalPalette(
            SavedAdditionalPalette(
                mState.value!!.bookId!!,
                getBookLanguage(),
                colors
            )
        )
    }

    /**
     * Clears the stored time for the page and zeroes the undo and redo counters. Stored progress
     * is left unchanged.
     */
    fun onReset() {
        val state = mState.value!!
        resetPageTime()
        mState.value = state.copy(redoUndoHistorySize = 0, redoUndoHistoryIndex = 0)
    }

    fun getMusicSoundState(): MusicSoundState {
        return encryptedPrefsDataSource.getMusicSoundState()
    }

    fun startBackgroundMusic() = mainCommands.startBackgroundMusic()

    fun sendColorerPauseButtonEvent() {
        mainCommands.logFirebaseButtonEvent(Events.Buttons.COLORER_PAUSE_BUTTON)
        analyticsManager.addEvent(Buttons(button = Buttons.ButtonType.PAUSE))
    }

    fun sendColorerEyeButtonEvent() {
        mainCommands.logFirebaseButtonEvent(Events.Buttons.COLORER_EYE_BUTTON)
        analyticsManager.addEvent(Buttons(button = Buttons.ButtonType.EYE))
    }

    fun sendPaletteButtonEvent() {
        mainCommands.logFirebaseButtonEvent(Events.Buttons.COLORER_PALETTE_BUTTON)
        analyticsManager.addEvent(Buttons(button = Buttons.ButtonType.PALLETS))
    }

    /**
     * Logs the mix event to Firebase only; unlike the other button senders, it adds nothing to
     * analyticsManager.
     */
    fun sendMixColorsEvent() = mainCommands.logFirebaseButtonEvent(Events.Buttons.COLORER_MIX_COLORS)

    fun setBackgroundSaturation(value: Float) = mainCommands.setBackgroundSaturation(value)

    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    fun onUndoButtonClicked() {
        analyticsManager.addEvent(Buttons(Buttons.ButtonType.UNDO))
    }

    fun onRedoButtonClicked() {
        analyticsManager.addEvent(Buttons(Buttons.ButtonType.REDO))
    }

    fun addAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
        analyticsManager.addEvent(analyticsEvent)
    }

}
