package com.t.book.rudolph

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.t.book.core.model.prefs.EncryptedPrefsImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Shared steps of the menu screen tests: start the app as a user does and move its clock.
 */
object MenuScreensTestSupport {

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The app's stored settings, as the screens read and write them. */
    val prefs: EncryptedPrefsImpl
        get() = EncryptedPrefsImpl(context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE))

    fun launch(): ActivityController<MainActivity> {
        AppStartTestSupport.playAppSounds()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    }

    /** Starts the app and waits out the splash and the menu's entrance. */
    fun launchToMainMenu(): MainActivity = launch().get().also { idle(4_000) }

    /** Moves the clock frame by frame, so animations pass through their middle values too. */
    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        repeat((millis / FRAME_MILLIS).toInt()) { looper.idleFor(Duration.ofMillis(FRAME_MILLIS)) }
    }

    private const val FRAME_MILLIS = 16L

    /** Taps a view and lets the screen's animations and navigation run out. */
    fun tap(view: View, settleMillis: Long = 1_000) {
        view.performClick()
        idle(settleMillis)
    }

    val MainActivity.screen: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** Answers the adult check with the right sum, or with a wrong one. */
    fun answerMathGate(correctly: Boolean) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val sum = texts(dialog.window!!.decorView).firstNotNullOf { text ->
            Regex("""(\d+) \+ (\d+) = \?""").find(text)?.destructured?.let { (a, b) -> a.toInt() + b.toInt() }
        }
        // The answers must be on screen, not only in the dialog's adapter.
        val list = dialog.listView!!.also { check(it.isShown) }
        val index = (0 until list.adapter.count).first {
            (list.adapter.getItem(it).toString() == sum.toString()) == correctly
        }
        list.performItemClick(null, index, index.toLong())
        idle(1_000)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Makes the package manager report an app as installed and launchable. */
    fun install(packageName: String) {
        val packageManager = shadowOf(context.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = android.content.pm.ApplicationInfo().apply { this.packageName = packageName }
        })
        packageManager.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    this.packageName = packageName
                    name = "$packageName.Start"
                }
            }
        )
    }
}
