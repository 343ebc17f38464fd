package com.t.book.rudolph

import android.content.Context
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.t.book.core.model.network.BackendFixture
import com.t.book.features.coloring.coloring.presentation.ColoringFragment
import com.t.book.features.coloring.coloring.presentation.view.ColoringView
import com.t.book.rudolph.navigation.Destinations
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The app started from MainActivity with the hand-made book "origin_vsl" (stubs/content) in place
 * as its download leaves it, in English, and opened in pick mode as the book language picker
 * opens it; tests go on from there with the real buttons.
 */
class ColoringScreensTestSupport {
    val backend = BackendFixture()
    val context: Context = RuntimeEnvironment.getApplication()
    val prefs = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    init {
        // Robolectric's MediaPlayer plays only sources it was told about.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        File("stubs/content/$BOOK").copyRecursively(File(context.filesDir, "resources/$BOOK"), true)
        // The first-run coloring tutorial is taken as seen; a test that wants it clears this.
        prefs.edit().putBoolean("_kIsColoringTutorialShownKey_", true).commit()
    }

    fun start(): ColoringScreensTestSupport = apply {
        AppStartTestSupport.playAppSounds()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(3000)
        activity.destinationsProvider.newRoot(Destinations.pickMode(BOOK, LANGUAGE))
        idle(2000)
    }

    /** Pick mode's coloring button, then the page list's fade-in. */
    fun openPageList() {
        click("colorImageView")
        idle(2000)
    }

    /** Taps page [index] of the page list (the page in the middle of the carousel). */
    fun openPage(index: Int) {
        val list = view<RecyclerView>("recyclerView")
        list.scrollToPosition(index)
        idle(500)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle(2500)
    }

    fun coloringView(): ColoringView = screen<ColoringFragment>()!!.coloringView!!

    /** A tap on the coloring view over pixel (x, y) of the line art. */
    fun tapPicture(x: Int, y: Int) {
        val coloringView = coloringView()
        val values = FloatArray(9)
        (ColoringView::class.java.getDeclaredField("mMatrix").apply { isAccessible = true }
            .get(coloringView) as Matrix).getValues(values)
        val screenX = values[Matrix.MTRANS_X] + x * values[Matrix.MSCALE_X]
        val screenY = values[Matrix.MTRANS_Y] + y * values[Matrix.MSCALE_Y]
        touch(coloringView, MotionEvent.ACTION_DOWN, screenX, screenY)
        touch(coloringView, MotionEvent.ACTION_UP, screenX, screenY)
        idle(600)
    }

    fun pixel(x: Int, y: Int): Int = coloringView().getFullBitmap().getPixel(x, y)

    /** The centre of [item] in the coordinates of the palette bar that holds its row. */
    fun paletteSpot(item: View): Pair<Float, Float> {
        val row = item.parent as ViewGroup
        return Pair(row.x + item.x + item.width / 2f, row.y + item.y + item.height / 2f)
    }

    /** A finger on the palette bar from [from] to [to] (bar coordinates); equal spots make a tap. */
    fun palette(from: Pair<Float, Float>, to: Pair<Float, Float>) {
        val bar = view<View>("paletteView")
        touch(bar, MotionEvent.ACTION_DOWN, from.first, from.second)
        if (from != to) touch(bar, MotionEvent.ACTION_MOVE, to.first, to.second)
        touch(bar, MotionEvent.ACTION_UP, to.first, to.second)
        idle()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        var left = millis
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(minOf(left, 100)))
            left -= 100
        }
    }

    /** Idles until [done] holds; the page's files are written on real threads before it is left. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle(100)
        }
    }

    fun top(): Fragment = activity.supportFragmentManager.fragments.last()

    inline fun <reified T : Fragment> screen(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    fun <V : View> view(name: String): V {
        val id = context.resources.getIdentifier(name, "id", context.packageName)
        return top().requireView().findViewById<V>(id) ?: error("no view $name on ${top().javaClass.simpleName}")
    }

    fun click(name: String) {
        view<View>(name).performClick()
        idle()
    }

    fun dataDir(): File = File(context.filesDir, "data/$BOOK/$LANGUAGE/coloring")

    companion object {
        const val BOOK = "origin_vsl"
        const val LANGUAGE = "en"
    }
}
