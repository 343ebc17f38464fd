/*
 * Tests the language picker opened from the main menu. The arrows cycle through the languages with
 * wrap-around, and OK returns to the menu in the language that was chosen. After every arrow tap,
 * a helper checks three things against the localization tables: the stored preference, the
 * picker's label and its OK text. This ties the saved choice to what the screen shows.
 */
package com.t.book.features.languagepicker.presentation

import com.t.book.core.model.model.Language
import com.t.book.core.presentation.localization.Localization
import com.t.book.features.languagepicker.databinding.FragmentLanguagePickerBinding
import com.t.book.features.main.databinding.FragmentMainBinding
import com.t.book.features.main.presentation.MainFragment
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MenuScreensTestSupport.launchToMainMenu
import com.t.book.rudolph.MenuScreensTestSupport.prefs
import com.t.book.rudolph.MenuScreensTestSupport.screen
import com.t.book.rudolph.MenuScreensTestSupport.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguagePickerFragmentTest {

    /**
     * This binds the view of the current screen. The cast fails if the screen is not the language
     * picker.
     */
    private val MainActivity.picker
        get() = FragmentLanguagePickerBinding.bind((screen as LanguagePickerFragment).requireView())

    /**
     * This checks the stored language name, the label and the OK button text against the given
     * language.
     */
    private fun MainActivity.assertLanguage(language: Language) {
        assertEquals(language.languageName, prefs.language)
        assertEquals(Localization.LanguagePicker.languageName(language), picker.languageLabel.text.toString())
        assertEquals(Localization.Buttons.ok(language), picker.okButton.text.toString())
    }

    @Test
    fun arrowsCycleTheLanguagesWithWrapAroundAndOkReturnsToTheMenuInTheChosenOne() {
        val activity = launchToMainMenu()
        tap(FragmentMainBinding.bind(activity.screen!!.requireView()).languageButton)
        // The picker opens on EN, which is the language stored when the test starts.
        activity.assertLanguage(Language.EN)

        // The app's languages run EN, UK, PL: back from the first wraps to the last.
        tap(activity.picker.previousButton)
        activity.assertLanguage(Language.PL)
        // Tracing from PL: next gives EN, two more give UK and then PL, one more gives EN, and the
        // last gives UK.
        tap(activity.picker.nextButton)
        activity.assertLanguage(Language.EN)
        tap(activity.picker.nextButton)
        tap(activity.picker.nextButton)
        activity.assertLanguage(Language.PL)
        tap(activity.picker.nextButton)
        activity.assertLanguage(Language.EN)
        tap(activity.picker.nextButton)
        activity.assertLanguage(Language.UK)

        // After OK, the menu's Go button shows the Ukrainian text, so the chosen language is
        // applied to the menu.
        tap(activity.picker.okButton)
        assertTrue(activity.screen is MainFragment)
        val menu = FragmentMainBinding.bind(activity.screen!!.requireView())
        assertEquals(Localization.Buttons.go(Language.UK), menu.goButton.text.toString())
    }
}
