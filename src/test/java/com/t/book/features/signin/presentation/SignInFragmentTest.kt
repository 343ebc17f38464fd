/*
 * Covers the sign-in screen against a test backend that every test in the class shares through a
 * class rule. Each test launches to the account button, which shows SignInFragment while signed
 * out, then signs in with a code, fails, or follows a link. Success is checked on both sides: the
 * backend logged the sign-in request, and the access and refresh tokens stored on the device are
 * among those the server issued.
 */
package com.t.book.features.signin.presentation

import android.view.View
import android.widget.TextView
import com.t.book.features.account.presentation.AccountFragment
import com.t.book.features.main.presentation.MainFragment
import com.t.book.features.signin.R
import com.t.book.rudolph.AccountScreensTestSupport
import com.t.book.rudolph.AccountScreensTestSupport.clickLink
import com.t.book.rudolph.AccountScreensTestSupport.idle
import com.t.book.rudolph.AccountScreensTestSupport.idleUntil
import com.t.book.rudolph.AccountScreensTestSupport.openedLink
import com.t.book.rudolph.AccountScreensTestSupport.signInWithGoogle
import com.t.book.rudolph.AccountScreensTestSupport.topFragment
import com.t.book.rudolph.AccountScreensTestSupport.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInFragmentTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AccountScreensTestSupport.BackendRule()
    }

    /**
     * A getter, so each use reads the rule's current server.
     */
    private val server get() = backend.server

    @Test
    fun googleCodeSignsInAtTheBackendStoresTheTokensAndOpensTheAccount() {
        val activity = AccountScreensTestSupport.launchToAccountButton()
        assertTrue(activity.topFragment() is SignInFragment)

        activity.signInWithGoogle("code-signin")
        idleUntil { activity.topFragment() is AccountFragment }

        assertTrue(server.requests.contains("POST /api/v1/signin/google"))
        val stored = AccountScreensTestSupport.prefs()
        // Stored tokens are looked up as keys in the server's maps, showing they are ones it
        // issued.
        assertTrue(server.accessTokens.containsKey(stored.getAccessToken()))
        assertTrue(server.refreshTokens.containsKey(stored.getRefreshToken()))
    }

    @Test
    fun aFailedGoogleSignInSaysSoAndStaysSignedOut() {
        val activity = AccountScreensTestSupport.launchToAccountButton()

        // A null code is the failing case here.
        activity.signInWithGoogle(null)

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("failed"))
        assertTrue(activity.topFragment() is SignInFragment)
        assertNull(AccountScreensTestSupport.prefs().getAccessToken())
    }

    @Test
    fun privacyLinkOpensAndCloseReturnsToTheMenu() {
        val activity = AccountScreensTestSupport.launchToAccountButton()

        activity.view<TextView>(R.id.privacyPolicyLabel).clickLink()
        assertEquals("https://publisher.example/privacy", activity.openedLink())

        // Close goes back to the main menu, not the account screen, after a second of settling.
        activity.view<View>(R.id.closeButton).performClick()
        idle(1000)
        assertTrue(activity.topFragment() is MainFragment)
    }
}
