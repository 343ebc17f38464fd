/*
 * Drives the account screens of MainActivity under Robolectric against one backend rule shared by
 * every test in the class. Each test signs in with its own Google code, so users on the shared
 * server stay apart. A test then taps views and dialog buttons, idling the app until the expected
 * screen or view shows. It checks both the UI and what the server recorded as requests, users and
 * tokens. The flows covered are the profile, subscriptions and promo codes, the linked account,
 * deletion, sign-out and a refused token refresh.
 */
package com.t.book.features.account.presentation

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.t.book.features.account.R
import com.t.book.features.main.presentation.MainFragment
import com.t.book.features.signin.presentation.SignInFragment
import com.t.book.features.subscriptions.home.presentation.SubscriptionsFragment
import com.t.book.rudolph.AccountScreensTestSupport
import com.t.book.rudolph.MenuScreensTestSupport
import com.t.book.rudolph.AccountScreensTestSupport.clickLink
import com.t.book.rudolph.AccountScreensTestSupport.idle
import com.t.book.rudolph.AccountScreensTestSupport.idleUntil
import com.t.book.rudolph.AccountScreensTestSupport.latestDialog
import com.t.book.rudolph.AccountScreensTestSupport.showAccountTab
import com.t.book.rudolph.AccountScreensTestSupport.topFragment
import com.t.book.rudolph.AccountScreensTestSupport.view
import com.t.book.rudolph.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    companion object {
        /**
         * As a class rule, one server lives across all tests and its state builds up; this is why
         * each test uses a distinct sign-in code.
         */
        @get:ClassRule
        @JvmStatic
        val backend = AccountScreensTestSupport.BackendRule()
    }

    private val server get() = backend.server

    private fun MainActivity.isShown(id: Int) = view<View>(id).visibility == View.VISIBLE

    private fun MainActivity.text(id: Int) = view<TextView>(id).text.toString()

    /** Taps a view, then lets the app run until what the user waits for is there. */
    private fun MainActivity.tap(id: Int, until: () -> Boolean = { true }) {
        view<View>(id).performClick()
        idleUntil(condition = until)
    }

    /**
     * Presses a button of the most recent dialog, positive by default, then idles the same way as
     * tap.
     */
    private fun confirm(button: Int = DialogInterface.BUTTON_POSITIVE, until: () -> Boolean = { true }) {
        latestDialog().getButton(button).performClick()
        idleUntil(condition = until)
    }

    @Test
    fun profileShowsTheNameFromTheBackend() {
        val activity = AccountScreensTestSupport.launchSignedIn(server, "code-profile")

        assertTrue(activity.isShown(R.id.accountInfoContainer))
        val name = server.users.values.first { it.googleCode == "code-profile" }.fullName
        assertTrue(activity.text(R.id.accountInfoName).contains(name))
    }

    @Test
    fun subscriptionsTabShowsNoSubscriptionAndChooseOpensThePaywall() {
        val activity = AccountScreensTestSupport.launchSignedIn(server, "code-subs")

        activity.showAccountTab(R.id.mySubscriptions, "POST /api/v1/user/subscriptions")

        assertTrue(activity.isShown(R.id.noSubscriptionsContainer))
        assertFalse(activity.isShown(R.id.subscriptionContainer))
        // The label's link opens the paywall, seen as SubscriptionsFragment on top.
        activity.view<TextView>(R.id.noSubscriptionsLabel).clickLink()
        idleUntil { activity.topFragment() is SubscriptionsFragment }
    }

    @Test
    fun aWellFormedPromoCodeIsSentAndRefusedAMalformedOneIsNotSent() {
        val activity = AccountScreensTestSupport.launchSignedIn(server, "code-promo")
        activity.showAccountTab(R.id.mySubscriptions, "POST /api/v1/user/subscriptions")

        activity.view<TextView>(R.id.noSubscriptionsPromoCode).clickLink()
        // "ABCD1234", without the dash, must never reach the server: no redeem request is
        // recorded.
        latestDialog().findViewById<TextInputEditText>(R.id.input)!!.setText("ABCD1234")
        confirm()
        assertTrue(server.requests.none { it.contains("/redeem/") })

        activity.view<TextView>(R.id.noSubscriptionsPromoCode).clickLink()
        // The surrounding spaces are trimmed before sending, as the recorded path shows
        // "ABCD-1234". The reply leads to the failed-to-connect view.
        latestDialog().findViewById<TextInputEditText>(R.id.input)!!.setText(" ABCD-1234 ")
        confirm { activity.isShown(R.id.failedToConnectContainer) }
        assertTrue(server.requests.contains("POST /api/v1/user/subscriptions/redeem/ABCD-1234"))
    }

    @Test
    fun sharedProfileShowsTheLinkedAccountAndUnlinkAsksThenDetaches() {
        val activity = AccountScreensTestSupport.launchSignedIn(server, "code-shared")
        // The email is set on the server's user after sign-in and must show up when the shared tab
        // loads.
        server.users.values.first { it.googleCode == "code-shared" }.appleEmail = "linked@example.com"

        activity.showAccountTab(R.id.sharedProfile, "POST /api/v1/user/shared")
        assertTrue(activity.isShown(R.id.linkedAccountContainer))
        assertEquals("linked@example.com", activity.text(R.id.linkedAccountInfo))

        // Unlink only opens a dialog; no detach request is sent until it is confirmed.
        activity.tap(R.id.unlink)
        assertTrue(latestDialog().isShowing)
        assertTrue(server.requests.none { it == "POST /api/v1/user/detach" })
        confirm { activity.isShown(R.id.noLinkedAccountContainer) }
        assertTrue(server.requests.contains("POST /api/v1/user/detach"))
        assertFalse(activity.isShown(R.id.linkedAccountContainer))
    }

    @Test
    fun deleteAsksDeletesAtTheBackendAndLeavesTheUserSignedOut() {
        val activity = AccountScreensTestSupport.launchSignedIn(server, "code-delete")

        // Delete also asks first; the user still exists on the server until the dialog is
        // confirmed.
        activity.tap(R.id.deleteAccount)
        assertTrue(latestDialog().isShowing)
        assertTrue(server.users.values.any { it.googleCode == "code-delete" })
        confirm { activity.topFragment() is MainFragment }

        assertTrue(server.users.values.none { it.googleCode == "code-delete" })
        assertNull(AccountScreensTestSupport.prefs().getAccessToken())
    }

    @Test
    fun signOutAsksAndClearsTheStoredUser() {
        val activity = AccountScreensTestSupport.launchSignedIn(server, "code-signout")

        activity.tap(R.id.signOut)
        // The negative button cancels: after idling, the account screen is still on top.
        confirm(DialogInterface.BUTTON_NEGATIVE)
        idle(1000)
        assertTrue(activity.topFragment() is AccountFragment)

        activity.tap(R.id.signOut)
        confirm { activity.topFragment() is MainFragment }
        assertTrue(server.requests.contains("POST /api/v1/user/signout"))
        assertNull(AccountScreensTestSupport.prefs().getAccessToken())

        idle(1000)
        // Once signed out, the menu's account button passes the math gate and leads to sign-in
        // instead of the account screen.
        activity.view<View>(com.t.book.features.main.R.id.accountButton).performClick()
        idle(100)
        MenuScreensTestSupport.answerMathGate(correctly = true)
        assertTrue(activity.topFragment() is SignInFragment)
    }

    @Test
    fun aRefusedTokenRefreshSendsTheAccountBackToTheMenu() {
        val activity = AccountScreensTestSupport.launchSignedIn(server, "code-refresh")
        val userId = server.users.values.first { it.googleCode == "code-refresh" }.id
        // Dropping this user's tokens on the server makes the next call's refresh fail, which must
        // bring the app back to the main menu.
        server.accessTokens.values.removeIf { it == userId }
        server.refreshTokens.values.removeIf { it == userId }

        activity.tap(R.id.profile) { activity.topFragment() is MainFragment }
        assertTrue(server.requests.contains("POST /api/v1/refresh/token"))
    }
}
