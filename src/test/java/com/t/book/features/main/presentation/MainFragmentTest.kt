/*
 * Tests the main menu: navigation buttons, the three-state sound button and how it affects music,
 * the math gate in front of our products and the account screen, the count of promoted apps, and
 * exiting on a double back press. Each test launches to the menu through the shared support object
 * and binds the menu view. Checks go through the current screen, the stored preferences, the
 * activity view model and Robolectric's toast and package shadows.
 */
package com.t.book.features.main.presentation

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.presentation.localization.Localization
import com.t.book.features.bookselection.presentation.BookSelectionFragment
import com.t.book.features.credits.presentation.CreditsFragment
import com.t.book.features.languagepicker.presentation.LanguagePickerFragment
import com.t.book.features.main.databinding.FragmentMainBinding
import com.t.book.features.ourproducts.presentation.OurProductsFragment
import com.t.book.features.signin.presentation.SignInFragment
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MenuScreensTestSupport.answerMathGate
import com.t.book.rudolph.MenuScreensTestSupport.idle
import com.t.book.rudolph.MenuScreensTestSupport.install
import com.t.book.rudolph.MenuScreensTestSupport.launch
import com.t.book.rudolph.MenuScreensTestSupport.launchToMainMenu
import com.t.book.rudolph.MenuScreensTestSupport.prefs
import com.t.book.rudolph.MenuScreensTestSupport.screen
import com.t.book.rudolph.MenuScreensTestSupport.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    /**
     * This binds the menu view of the current screen. The cast fails once another screen is
     * showing.
     */
    private val MainActivity.menu get() = FragmentMainBinding.bind((screen as MainFragment).requireView())

    @Test
    fun goLanguageAndCreditsOpenTheirScreens() {
        // The app is relaunched before each tap, because every tap leaves the menu.
        var activity = launchToMainMenu()
        tap(activity.menu.goButton)
        assertTrue(activity.screen is BookSelectionFragment)

        activity = launchToMainMenu()
        tap(activity.menu.languageButton)
        assertTrue(activity.screen is LanguagePickerFragment)

        activity = launchToMainMenu()
        tap(activity.menu.creditsButton)
        assertTrue(activity.screen is CreditsFragment)
    }

    @Test
    fun soundButtonCyclesMusicAndSoundThenSoundThenOffAndDrivesTheMusic() {
        val activity = launchToMainMenu()
        val music = ViewModelProvider(activity)[com.t.book.rudolph.MainViewModel::class.java]
        // Two drawables are treated as the same image when they share a constant state, which is
        // the case for drawables loaded from the same resource.
        fun ImageView.shows(res: Int) =
            drawable.constantState == ContextCompat.getDrawable(context, res)!!.constantState
        // At start, music and sound are both on, so background music is playing.
        assertNotNull(music.getCurrentBackgroundMusic())

        // The first tap moves to SOUND only, with its icon, and stops the background music.
        tap(activity.menu.soundButton)
        assertEquals(MusicSoundState.SOUND.stringName, prefs.musicSoundState)
        assertTrue(activity.menu.soundButton.shows(com.t.book.core.theme.R.drawable.ic_sound_only))
        assertNull(music.getCurrentBackgroundMusic())

        // The second tap moves to OFF and shows the overlay.
        tap(activity.menu.soundButton)
        assertEquals(MusicSoundState.OFF.stringName, prefs.musicSoundState)
        assertEquals(View.VISIBLE, activity.menu.musicButtonDisabled.visibility)

        // While off, the overlay lies on the sound button and takes the tap.
        tap(activity.menu.musicButtonDisabled)
        // The tap on the overlay brings back MUSIC_SOUND, hides the overlay, restores the icon and
        // starts the music again.
        assertEquals(MusicSoundState.MUSIC_SOUND.stringName, prefs.musicSoundState)
        assertEquals(View.GONE, activity.menu.musicButtonDisabled.visibility)
        assertTrue(activity.menu.soundButton.shows(com.t.book.core.theme.R.drawable.ic_music_and_sound))
        assertNotNull(music.getCurrentBackgroundMusic())
    }

    @Test
    fun ourProductsAndAccountPassTheMathGateFirst() {
        val activity = launchToMainMenu()
        // Promo goes through the math gate first. A wrong answer keeps the main menu showing.
        tap(activity.menu.promoButtonContainer)
        answerMathGate(correctly = false)
        assertTrue(activity.screen is MainFragment)

        tap(activity.menu.promoButtonContainer)
        answerMathGate(correctly = true)
        assertTrue(activity.screen is OurProductsFragment)

        // No user is stored, so the account button leads to sign-in.
        val second = launchToMainMenu()
        tap(second.menu.accountButton)
        answerMathGate(correctly = true)
        assertTrue(second.screen is SignInFragment)
    }

    @Test
    fun promoBadgeCountsTheOtherAppsNotInstalled() {
        // The activity is launched without going to the menu, and then given four seconds. The
        // badge counts 2 promoted apps that are not installed.
        val controller = launch()
        idle(4_000)
        assertEquals("2", controller.get().menu.promoButtonAttention.text.toString())

        // Installing one of them and cycling pause and resume makes the menu count again, and the
        // badge drops to 1.
        install("com.t.book.skrynia")
        controller.pause().resume()
        idle()
        assertEquals("1", controller.get().menu.promoButtonAttention.text.toString())
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val activity = launchToMainMenu()
        // The first back press only shows the double-click toast.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(
            Localization.Main.doubleClickToExit(Language.EN),
            ShadowToast.getTextOfLatestToast()
        )
        // A press 2100 ms later falls outside the two-second window, so the activity does not
        // finish and the window starts again.
        idle(2_100)
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)

        // A press 1000 ms after that falls inside the window, so the activity finishes.
        idle(1_000)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
