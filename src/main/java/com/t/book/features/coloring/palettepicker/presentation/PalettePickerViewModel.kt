/*
 * Screen state for the palette picker, held in LiveData and seeded with the stored language. The
 * fragment must call setPreparedData before any method that force-unwraps bookId or
 * bookLanguageName, or those calls throw. Page setup runs in two steps: setPreparedPage stores an
 * index, and setPagesCount later moves it into page. Subscription changes become view commands
 * replayed to the observing fragment, and user actions go to analytics.
 */
package com.t.book.features.coloring.palettepicker.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.analytics.AnalyticsManager
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.book.BookManager
import com.t.book.core.model.model.coloring.SavedBasePalette
import com.t.book.core.model.subscription.SubscriptionManager
import com.t.book.core.model.subscription.UpdateSubscriptionStatus
import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.core.presentation.base.fragment.BaseViewModel
import com.t.book.core.presentation.base.recyclerview.Direction
import com.t.book.features.coloring.palettepicker.domain.PalettePickerActivityRepository
import com.t.book.features.coloring.palettepicker.domain.PalettePickerEvents
import com.t.book.features.coloring.palettepicker.domain.PalettePickerPrefsRepository
import com.t.book.features.coloring.palettepicker.router.PalettePickerRouter
import javax.inject.Inject

class PalettePickerViewModel @Inject constructor(
    private val encryptedPrefsDataSource: PalettePickerPrefsRepository,
    private val mainCommands: PalettePickerActivityRepository,
    private val router: PalettePickerRouter,
    private val bookManager: BookManager,
    private val subscriptionManager: SubscriptionManager,
    private val analyticsManager: AnalyticsManager,
    private val fragmentsHelper: FragmentsHelper
) : BaseViewModel() {

    private val commands = ViewCommandProcessor<PalettePickerFragment>()
    private val mState = MutableLiveData<State>()

    init {
        // The language is captured once here, while getLanguage reads prefs again on every call.
        mState.value = State(encryptedPrefsDataSource.getLanguage())
    }

    fun observeCommands(owner: LifecycleOwner, view: PalettePickerFragment) =
        commands.observe(owner, view)

    fun state(): LiveData<State> = mState

    /**
     * An active subscription unlocks palettes without a per-book lookup. Otherwise the current
     * book's palette product id is checked in prefs, which throws if bookId is still null.
     */
    fun getIsPalettesPurchased(): Boolean =
        if (subscriptionManager.getIsSubscribed()) true else encryptedPrefsDataSource.isPalettesPurchased(
            bookManager.getBookById(mState.value!!.bookId!!).bookPalettesProductId()
        )

    /**
     * The router gets the book's palette product id and the palette id converted to a string.
     */
    fun navigateToLockedContentDialog(id: Int) = router.navigateToLockedContent(
        bookManager.getBookById(mState.value!!.bookId!!).bookPalettesProductId(),
        id.toString()
    )

    fun startClickSound() = mainCommands.startClickSound()

    fun onBackPressed() = router.back()

    /**
     * The prepared index becomes the current page, or 0 when none was set. For example,
     * setPreparedPage(3) followed by setPagesCount(10) gives page 3 and pagesCount 10.
     */
    fun setPagesCount(pagesCount: Int) {
        mState.value = mState.value!!.copy(
            page = mState.value!!.preparedPage ?: 0,
            pagesCount = pagesCount
        )
    }

    fun setPreparedData(bookId: String?, preparedId: Int?, bookLanguageName: String?) {
        mState.value = mState.value!!.copy(preparedId = preparedId, bookId = bookId, bookLanguageName = bookLanguageName)
    }

    fun getBookName() = mState.value!!.bookId!!

    fun getLanguage() = encryptedPrefsDataSource.getLanguage()

    fun getBookLanguage() = mState.value!!.bookLanguageName!!

    /**
     * This returns quietly without a book id but still throws if bookLanguageName is null. The
     * palette is saved before fragmentsHelper is told to refresh, so the refresh sees the new
     * value.
     */
    fun updateSelectedPalette(id: Int) {
        if (mState.value!!.bookId == null) return
        encryptedPrefsDataSource.setBasePalette(SavedBasePalette(mState.value!!.bookId!!, getBookLanguage(), id))
        fragmentsHelper.updateBasePalette()
    }

    fun getPreparedId() = mState.value!!.preparedId

    fun setPreparedPage(index: Int) {
        mState.value = mState.value!!.copy(preparedPage = index)
    }

    /**
     * The isActive flag is ignored; each status change only queues onSubscriptionStatusChanged for
     * the fragment. It should be paired with removeUpdateSubscriptionStatusListener.
     */
    fun prepareUpdateSubscriptionStatusListener() {
        subscriptionManager.prepareUpdateSubscriptionStatusListener(object : UpdateSubscriptionStatus {
            override fun isSubscriptionActive(isActive: Boolean) {
                commands.enqueue { onSubscriptionStatusChanged() }
            }
        })
    }

    fun removeUpdateSubscriptionStatusListener() {
        subscriptionManager.removeUpdateSubscriptionStatusListener()
    }

    fun onSystemBackPressed() {
        analyticsManager.addEvent(AppEvents.SystemBack)
    }

    fun onCloseButtonClicked() {
        analyticsManager.addEvent(PalettePickerEvents.Buttons(PalettePickerEvents.Buttons.ButtonType.CLOSE))
    }

    fun onPaletteSelected(id: Int) {
        analyticsManager.addEvent(PalettePickerEvents.Page(id))
    }

    /**
     * Apart from currentLanguage, the nullable fields stay null until setPreparedData or
     * setPreparedPage fill them.
     */
    data class State(
        val currentLanguage: Language,
        val page: Int = 0,
        val preparedId: Int? = null,
        val preparedPage: Int? = null,
        val navigationDirection: Direction? = null,
        val pagesCount: Int = 0,
        val bookId: String? = null,
        val isPalettesPurchased: Boolean? = null,
        val bookLanguageName: String? = null
    )

}
