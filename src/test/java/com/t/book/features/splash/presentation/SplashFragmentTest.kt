/*
 * Checks that the splash screen ignores back and moves to the main menu on its own.
 */
package com.t.book.features.splash.presentation

import com.t.book.features.main.presentation.MainFragment
import com.t.book.rudolph.MenuScreensTestSupport.idle
import com.t.book.rudolph.MenuScreensTestSupport.launch
import com.t.book.rudolph.MenuScreensTestSupport.screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    @Test
    fun splashSwallowsBackAndLeadsToTheMainMenuAfterItsDelay() {
        val activity = launch().get()
        assertTrue(activity.screen is SplashFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        // At 1.5 s the delay is still running, so back has neither finished the activity nor left
        // the splash.
        idle(1_500)
        assertFalse(activity.isFinishing)
        assertTrue(activity.screen is SplashFragment)

        // 2 s of delay, then 500 ms of fading out.
        idle(1_000)
        // 1.5 s plus 1 s makes 2.5 s, just past the delay and the fade.
        assertTrue(activity.screen is MainFragment)
    }
}
