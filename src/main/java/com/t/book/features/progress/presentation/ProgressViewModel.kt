/*
 * Holds the progress screen's state for one book. State starts with the stored language, and
 * prepareData later fills in the reading figures, book id, page-selection page and book language.
 * Back navigation, progress reset and the title and language lookups all read this state.
 * getBookLanguage and getBookNameTranslated throw until prepareData has stored non-null values, so
 * it must run first. Reset clears stored progress, notifies FragmentsHelper and logs through both
 * analytics paths, while updateScoreState zeroes only the displayed figures.
 */
package com.t.book.features.progress.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.analytics.AnalyticsEvent
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.book.BookManager
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.progress.domain.ProgressActivityRepository
import com.t.book.features.progress.domain.ProgressEvents
import com.t.book.features.progress.domain.ProgressPrefsRepository
import com.t.book.features.progress.router.ProgressRouter
import javax.inject.Inject

class ProgressViewModel @Inject constructor(
  private val encryptedPrefsDataSource: ProgressPrefsRepository,
  private val mainCommands: ProgressActivityRepository,
  private val router: ProgressRouter,
  private val bookManager: BookManager,
  private val analyticsManager: AnalyticsManager,
  private val fragmentsHelper: FragmentsHelper
) : BaseViewModel() {

  private val mState = MutableLiveData<State>()

  private val mCommands = ViewCommandProcessor<ProgressFragment>()

  init {
    // Only the language is set here, and every other field stays null until prepareData succeeds.
    mState.value = State(currentLanguage = encryptedPrefsDataSource.language)
  }

  fun state(): LiveData<State> = mState

  fun observeCommands(owner: LifecycleOwner, view: ProgressFragment) {
    mCommands.observe(owner, view)
  }

  fun onBackPressed() {
    // Safe to unwrap because init always sets a value and later writes only replace it with
    // copies.
    val state = mState.value!!

    // Does nothing until prepareData has stored both values, and getBookLanguage below still
    // throws if bookLanguageName was null.
    if (state.pageSelectionPage == null ||
      state.bookId == null
    ) return

    router
      .navigateToPageSelection(
        state.pageSelectionPage,
        state.bookId,
        getBookLanguage()
      )
  }

  fun prepareData(
    progress: Int?, pagesTotal: Int?, lastPage: Int?, words: Int?, wordsTotal: Int?,
    bookId: String?, pageSelectionPage: Int?,
    bookLanguageName: String?
  ) {
    // If either value is null, the whole call is ignored and the figures passed with it are
    // dropped, while null figures or a null language are accepted.
    if (bookId == null ||
      pageSelectionPage == null
    ) return

    mState.value = mState.value!!.copy(
      progress = progress,
      pagesTotal = pagesTotal,
      lastPage = lastPage,
      words = words,
      wordsTotal = wordsTotal,
      bookId = bookId,
      pageSelectionPage = pageSelectionPage,
      bookLanguageName = bookLanguageName
    )
  }

  fun onProgressRevertConfirmed() {
    // The sound plays even when no bookId is set and the method returns on the next line.
    startClickSound()
    val bookId = mState.value!!.bookId ?: return
    // Stored progress is keyed by book and language, and getBookLanguage throws if no language
    // name was stored.
    encryptedPrefsDataSource.resetProgress(bookId, getBookLanguage())
    fragmentsHelper.onProgressReverted()
    mainCommands.logFirebaseButtonEvent(Events.Buttons.PROGRESS_RESET)
    analyticsManager.addEvent(
      ProgressEvents.Buttons(
        ProgressEvents.Buttons.ButtonType.RESET
      )
    )
  }

  /**
   * Changes only the displayed values and keeps pagesTotal and wordsTotal, so 12 of 40 pages
   * becomes 0 of 40, and nothing is persisted here.
   */
  fun updateScoreState() {
      val state = mState.value!!
      mState.value = state.copy(
        progress = 0,
        lastPage = 0,
        words = 0
      )
  }

  fun startClickSound() {
    mainCommands.startClickSound()
  }

  /**
   * Read from prefs on each access, unlike State.currentLanguage, which is captured once in init.
   */
  val currentLanguage: Language
    get() {
      return encryptedPrefsDataSource.language
    }

  fun setBackgroundSaturation(value: Float) {
    mainCommands.setBackgroundSaturation(value)
  }

  fun getBookNameTranslated(): String {
    // Throws if called before prepareData has stored a bookId.
    val bookId = mState.value!!.bookId!!
    return bookManager.getBookById(bookId).bookNameTranslated(getBookLanguage())
  }

  fun getBookLanguage(): String {
    return mState.value!!.bookLanguageName!!
  }

  fun getProgressIcon(): Int {
    return mainCommands.progressIcon
  }

  fun onOkButtonClicked() {
    analyticsManager.addEvent(
      ProgressEvents.Buttons(
        ProgressEvents.Buttons.ButtonType.OK
      )
    )
  }

  fun onSystemBackPressed() {
    analyticsManager.addEvent(AppEvents.SystemBack)
  }

  /**
   * Differs from addScreenEvent only in the boolean passed to the manager.
   */
  fun addEvent(analyticsEvent: AnalyticsEvent) {
    analyticsManager.addEvent(analyticsEvent, true)
  }

  fun addScreenEvent(analyticsEvent: AnalyticsEvent) {
    analyticsManager.addEvent(analyticsEvent, false)
  }

  data class State(
    val currentLanguage: Language,
    val progress: Int? = null,
    val pagesTotal: Int? = null,
    val lastPage: Int? = null,
    val words: Int? = null,
    val wordsTotal: Int? = null,
    val bookId: String? = null,
    val pageSelectionPage: Int? = null,
    val bookLanguageName: String? = null
  )
}
