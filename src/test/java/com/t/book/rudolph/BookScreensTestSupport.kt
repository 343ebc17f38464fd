package com.t.book.rudolph

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.t.book.core.model.network.BackendFixture
import com.t.book.core.model.network.ContentDownloaderImpl
import com.t.book.core.presentation.utils.getPageContent
import com.t.book.rudolph.data.books.OriginVSL
import com.t.book.rudolph.navigation.Destination
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * MainActivity started with the replacement backend serving the hand-made book, and the app's own
 * router taking it to the screen a test begins on.
 */
class BookScreensTestSupport {
    val backend = BackendFixture()
    val activity: MainActivity by lazy {
        AppStartTestSupport.playAppSounds()
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun open(destination: Destination) {
        activity.destinationsProvider.newRoot(destination, null)
        idle()
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the backend's threads and the main looper run until [done] holds (or fails after 30 s). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle(100)
        }
    }

    inline fun <reified F : Fragment> screen(): F? =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

    fun <V : View> view(id: Int): V = activity.findViewById<V>(id)!!

    fun click(id: Int) {
        view<View>(id).performClick()
        idle(1_000)
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun clickDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
        (latestDialog() as AlertDialog).getButton(which).performClick()
        idle(1_000)
    }

    /** Before the activity starts: downloads the book's assets (and a language's audio) with the app's own downloader, as the pickers do. */
    fun placeBook(language: String? = null) {
        val book = OriginVSL()
        val downloader = ContentDownloaderImpl(backend.context, backend.networkUtils)
        var ended = false
        downloader.loadContent(book.assetToken(), book.bookId(), { ended = true }, { }, { true })
        waitUntil { ended }
        if (language == null) return
        ended = false
        downloader.loadAudio(book.languageToken(language), book.bookId(), language, { ended = true }, { }, { true })
        waitUntil { ended }
        // As the language picker does when the language is opened.
        backend.prefs.prepareScoreIfNeeded(book.bookId(), getPageContent(backend.context, language, book.bookId()), language)
    }

    fun close() = backend.stop()
}
