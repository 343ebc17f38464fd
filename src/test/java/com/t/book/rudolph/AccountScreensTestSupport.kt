package com.t.book.rudolph

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.t.book.core.model.analytics.CRMAnalytics
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.core.model.prefs.EncryptedPrefsDataSourceImpl
import com.t.book.core.model.prefs.EncryptedPrefsImpl
import com.t.book.features.account.presentation.AccountFragment
import com.t.book.features.subscriptions.home.presentation.SubscriptionsFragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import java.util.Date
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.junit.rules.ExternalResource

/**
 * Shared steps of the account, sign-in and subscription screen tests: the replacement backend,
 * MainActivity started as a user starts it, and the taps that reach each screen.
 */
object AccountScreensTestSupport {

    /**
     * The replacement backend of a test class, started before each test's App builds its network
     * singletons: `@get:ClassRule @JvmStatic val backend = BackendRule()` in the companion.
     */
    class BackendRule : ExternalResource() {
        lateinit var server: BackendServer

        override fun before() {
            server = AppStartTestSupport.startBackend()
            backend = server
        }

        override fun after() = AppStartTestSupport.stopBackend(server)
    }

    /** The backend of the running test class. */
    var backend: BackendServer? = null

    /** Lets the main looper run for a while: animations, delays and posted work. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for work on other threads (network) to post back, then runs it. */
    fun idleUntil(timeoutMillis: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle(10)
        }
        check(condition()) { "condition not met in $timeoutMillis ms" }
    }

    /** MainActivity from launch past the splash to the main menu with its buttons enabled. */
    fun launchToMenu(): ActivityController<MainActivity> {
        val controller = AppStartTestSupport.launch()
        idle(4000)
        return controller
    }

    fun MainActivity.topFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    fun <T : View> MainActivity.view(id: Int): T = topFragment()!!.requireView().findViewById<T>(id)!!

    /** The dialog on top: the app's dialogs are AppCompat (Material) alert dialogs. */
    fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** From launch through the menu's account button and the parental gate. */
    fun launchToAccountButton(): MainActivity {
        val activity = launchToMenu().get()
        activity.view<View>(com.t.book.features.main.R.id.accountButton).performClick()
        idle(100)
        MenuScreensTestSupport.answerMathGate(correctly = true)
        idle(1000)
        return activity
    }

    /** What Google's sign-in activity hands back: an account with a server auth code, or a failure. */
    fun googleResult(serverAuthCode: String?): Intent {
        val data = Intent()
        if (serverAuthCode == null) {
            data.putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_FAILED))
        } else {
            val account = GoogleSignInAccount.zab(
                JSONObject()
                    .put("id", "google-$serverAuthCode")
                    .put("email", "$serverAuthCode@example.com")
                    .put("expirationTime", "4102444800")
                    .put("grantedScopes", JSONArray().put("email"))
                    .put("obfuscatedIdentifier", "obf-$serverAuthCode")
                    .put("serverAuthCode", serverAuthCode)
                    .toString()
            )
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
            data.putExtra("googleSignInAccount", account)
        }
        return data
    }

    /** Taps the Google button on the sign-in screen and hands Google's answer back. */
    fun MainActivity.signInWithGoogle(serverAuthCode: String?) {
        view<View>(com.t.book.features.signin.R.id.signInWithGoogle).performClick()
        idle()
        val request = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, googleResult(serverAuthCode))
        idle()
    }

    /** From launch to the account screen of a user signed in at the backend with this code. */
    fun launchSignedIn(server: BackendServer, serverAuthCode: String): MainActivity {
        val activity = launchToAccountButton()
        activity.signInWithGoogle(serverAuthCode)
        idleUntil { activity.topFragment() is AccountFragment }
        idleUntil { server.requests.contains("POST /api/v1/user") }
        idle(500)
        idleUntil { activity.view<View>(com.t.book.features.account.R.id.progressBarContainer).visibility != View.VISIBLE }
        return activity
    }

    /** Taps the link part of a text, as makeLinks set it up (the first link when none is named). */
    fun TextView.clickLink(linkText: String? = null) {
        val spanned = text as Spanned
        val span = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).first {
            linkText == null || spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == linkText
        }
        span.onClick(this)
        idle()
    }

    /** The app's stored settings and user, read as the app reads them. */
    fun prefs(): EncryptedPrefsDataSource {
        val context = RuntimeEnvironment.getApplication()
        return EncryptedPrefsDataSourceImpl(
            EncryptedPrefsImpl(context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)), CRMAnalytics(context)
        )
    }

    /** The link the activity opened last, if any. */
    fun MainActivity.openedLink(): String? = shadowOf(this).nextStartedActivity?.dataString

    /** From launch through the account's subscriptions tab and its choose link to the paywall. */
    fun launchToPaywall(server: BackendServer, serverAuthCode: String): MainActivity =
        launchSignedIn(server, serverAuthCode).also { it.openPaywallFromAccount() }

    fun MainActivity.openPaywallFromAccount() {
        showAccountTab(com.t.book.features.account.R.id.mySubscriptions, "POST /api/v1/user/subscriptions")
        view<TextView>(com.t.book.features.account.R.id.noSubscriptionsLabel).clickLink()
        idleUntil { topFragment() is SubscriptionsFragment }
        idle(500)
    }

    /**
     * Taps an account menu item and waits until its content has loaded: the request has reached
     * the backend, and its answer has taken the progress away.
     */
    fun MainActivity.showAccountTab(tab: Int, request: String) {
        val requests = backend!!.requests
        val before = requests.size
        view<View>(tab).performClick()
        idleUntil { requests.drop(before).contains(request) }
        idle()
        idleUntil { view<View>(com.t.book.features.account.R.id.progressBarContainer).visibility != View.VISIBLE }
    }

    fun MainActivity.pressBack() {
        onBackPressedDispatcher.onBackPressed()
        idle(1000)
    }

    /**
     * Test code only: the billing stand-in's customer now holds the active "premium" entitlement,
     * as a store would report it after a purchase.
     */
    fun setPaid() = Purchases.sharedInstance.setTestCustomerInfo(
        CustomerInfo(
            EntitlementInfos(
                mapOf("premium" to EntitlementInfo("premium", true, "rudolph", "p1-annual", Date(System.currentTimeMillis() + 86_400_000)))
            ),
            emptyList()
        )
    )
}
