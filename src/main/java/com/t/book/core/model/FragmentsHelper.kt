/*
 * Declares a contract that is notified of language and back-stack changes, reverted time, progress
 * and collectibles, token-update failures and purchases. It also applies palette and monochrome
 * changes and reports which fragment is visible.
 */
package com.t.book.core.model

import androidx.fragment.app.Fragment
import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.Language

interface FragmentsHelper {

    fun onLanguageChanged(language: Language)
    fun onBackStackChanged(newList: List<Fragment>)
    fun onTimeReverted()
    fun onProgressReverted()
    fun onCollectiblesReverted()
    fun onTokenUpdateError()
    fun updateBasePalette()
    fun updateAdditionalNameColor(dayPeriod: DayPeriod)
    fun removeMonochromeMode(): Unit
    fun setScreenMonochromeEnabled()
    /**
     * These four Boolean checks let callers branch on the visible screen without holding fragment
     * references.
     */
    fun isPalettePickerFragmentVisible(): Boolean
    fun isOnlyReadingFragmentVisible(): Boolean
    fun isOnlyColoringFragmentVisible(): Boolean
    fun isColoringPageSelectionFragmentVisible(): Boolean
    fun updateAfterPurchase(): Unit
    fun onPauseDialogRefresh()
    fun onPauseDialogPageSelection()
    fun updateNavigationProgressKey(): Unit
}
