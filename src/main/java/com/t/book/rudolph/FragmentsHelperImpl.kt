/*
 * Keeps a snapshot of the fragments in the back stack and forwards app-wide events to them. Each
 * new list must be passed to onBackStackChanged, which logs Open and Close navigation events for
 * the difference and then replaces the snapshot. The other methods read only that snapshot. Query
 * methods test which fragment types are present. Notify methods walk the snapshot and call the
 * matching update on each fragment of a handled type, skipping every other type.
 */
package com.t.book.rudolph

import android.util.Log
import androidx.fragment.app.Fragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.analytics.CRMAnalytics
import com.t.book.core.model.analytics.NavigationEvents
import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.Language
import com.t.book.features.account.presentation.AccountFragment
import com.t.book.features.coloring.coloring.presentation.ColoringFragment
import com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionFragment
import com.t.book.features.coloring.palettepicker.presentation.PalettePickerFragment
import com.t.book.features.main.presentation.MainFragment
import com.t.book.features.progress.presentation.ProgressFragment
import com.t.book.features.reading.reading.presentation.ReadingFragment
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionFragment
import com.t.book.features.time.presentation.TimeFragment
import javax.inject.Inject

class FragmentsHelperImpl @Inject constructor(
    private val crmAnalytics: CRMAnalytics
) : FragmentsHelper {

    /**
     * Holds the last list given to onBackStackChanged. It starts empty, so until the first call
     * the queries return false and the notifications do nothing.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun onBackStackChanged(newList: List<Fragment>) {
        Log.e("@@@", "newList $newList")
        // minus builds a new list and leaves fragments unchanged. Entries in the old snapshot but
        // not in newList get Close. Example: old [A, B] and new [B, C] give Close for A and Open
        // for C, and nothing for B.
        fragments.minus(newList).forEach { fragment ->
            val fragmentName = fragment.javaClass.simpleName
            crmAnalytics.addEvent(NavigationEvents.Close(fragmentName), false)
        }
        // Opens are found against the old snapshot, so this step must run before the clear below.
        newList.minus(fragments).forEach { fragment ->
            val fragmentName = fragment.javaClass.simpleName
            crmAnalytics.addEvent(NavigationEvents.Open(fragmentName), false)
        }
        // addAll copies the elements, so later changes to the caller's list do not alter the
        // snapshot.
        fragments.clear()
        fragments.addAll(newList)
    }

    /**
     * Visible here means present in the last snapshot, not checked against the screen.
     */
    override fun isColoringPageSelectionFragmentVisible(): Boolean {
        return fragments.any { it is ColoringPageSelectionFragment }
    }

    override fun isPalettePickerFragmentVisible(): Boolean {
        return fragments.any { it is PalettePickerFragment }
    }

    /**
     * The when has no else branch, so fragments of other types are skipped.
     */
    override fun onTimeReverted() {
        fragments.forEach {
            when (it) {
                is ReadingPageSelectionFragment -> it.updateScoreState()
                is TimeFragment -> it.updateTimeState()
            }
        }
    }

    override fun updateBasePalette() {
        fragments.forEach {
            when (it) {
                is ColoringFragment -> {
                    it.clearSelectionFromPalette()
                    it.prepareBasePalette()
                }
            }
        }
    }

    override fun onPauseDialogRefresh() {
        fragments.forEach {
            when (it) {
                is ReadingFragment -> it.onPauseDialogRefresh()
                is ColoringFragment -> it.onPauseDialogRefresh()
            }
        }
    }

    /**
     * Synchronized on this instance; no other method here takes that lock.
     */
    @Synchronized
    override fun onPauseDialogPageSelection() {
        fragments.forEach {
            when (it) {
                is ReadingFragment -> it.onPauseDialogPageSelection()
                is ColoringFragment -> it.onPauseDialogPageSelection()
            }
        }
    }

    override fun onCollectiblesReverted() {
        fragments.forEach {
            when (it) {
                is ReadingPageSelectionFragment -> it.updateScoreState()
            }
        }
    }

    /**
     * ReadingPageSelectionFragment is refreshed here as well, as in onTimeReverted and
     * onCollectiblesReverted.
     */
    override fun onProgressReverted() {
        fragments.forEach {
            when (it) {
                is ReadingPageSelectionFragment -> it.updateScoreState()
                is ProgressFragment -> it.updateScoreState()
            }
        }
    }

    override fun updateAdditionalNameColor(dayPeriod: DayPeriod) {
        fragments.forEach {
            when (it) {
                is MainFragment -> it.prepareTextColor(dayPeriod)
            }
        }
    }

    override fun updateNavigationProgressKey() {
        fragments.forEach {
            when (it) {
                is MainFragment -> it.updateNavigationProgressToFalse()
                is ReadingPageSelectionFragment -> it.updateNavigationProgressToFalse()
                is ReadingFragment -> it.updateNavigationProgressToFalse()
            }
        }
    }

    /**
     * Covers the same five fragment types as setScreenMonochromeEnabled below.
     */
    override fun removeMonochromeMode() {
        fragments.forEach {
            when (it) {
                is MainFragment -> it.setScreenMonochromeDisabled()
                is ReadingPageSelectionFragment -> it.setScreenMonochromeDisabled()
                is ReadingFragment -> it.setScreenMonochromeDisabled()
                is ColoringPageSelectionFragment -> it.setScreenMonochromeDisabled()
                is ColoringFragment -> it.setScreenMonochromeDisabled()
            }
        }
    }

    override fun setScreenMonochromeEnabled() {
        fragments.forEach {
            when (it) {
                is MainFragment -> it.setScreenMonochromeEnabled()
                is ReadingPageSelectionFragment -> it.setScreenMonochromeEnabled()
                is ReadingFragment -> it.setScreenMonochromeEnabled()
                is ColoringPageSelectionFragment -> it.setScreenMonochromeEnabled()
                is ColoringFragment -> it.setScreenMonochromeEnabled()
            }
        }
    }

    override fun onLanguageChanged(language: Language) {
        fragments.forEach {
            when (it) {
                is MainFragment -> it.onLanguageChanged(language)
            }
        }
    }

    /**
     * Returns true only when the snapshot is non-empty and every entry is a ReadingFragment or a
     * Glide SupportRequestManagerFragment. Example: [ReadingFragment,
     * SupportRequestManagerFragment] gives true. [ReadingFragment, MainFragment] gives false. A
     * lone [SupportRequestManagerFragment] also gives true.
     */
    override fun isOnlyReadingFragmentVisible(): Boolean {
        // An empty snapshot gives false rather than a vacuous true.
        if (fragments.isEmpty()) return false

        fragments.forEach {
            // Because forEach is inline, this return exits the whole method at the first
            // disallowed fragment.
            if (it !is SupportRequestManagerFragment && it !is ReadingFragment) return false
        }
        return true
    }

    /**
     * Uses the same rule as isOnlyReadingFragmentVisible, with ColoringFragment as the allowed
     * type.
     */
    override fun isOnlyColoringFragmentVisible(): Boolean {
        if (fragments.isEmpty()) return false

        fragments.forEach {
            if (it !is SupportRequestManagerFragment && it !is ColoringFragment) return false
        }
        return true
    }

    /**
     * Each handled type refreshes its own view. ReadingFragment only updates the visibility of its
     * subscription button.
     */
    override fun updateAfterPurchase() {
        fragments.forEach {
            when (it) {
                is ColoringPageSelectionFragment -> it.updateRecyclerViewData()
                is PalettePickerFragment -> it.updateRecyclerViewData()
                is ReadingFragment -> it.updateSubscriptionButtonVisibility()
                is AccountFragment -> it.updateSubscription()
            }
        }
    }

    /**
     * Only an AccountFragment reacts, by sending the user back to the main menu.
     */
    override fun onTokenUpdateError() {
        fragments.forEach {
            when (it) {
                is AccountFragment -> it.forceToMainMenu()
            }
        }
    }
}
